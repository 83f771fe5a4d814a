/*
 * Static int arrays kept under fixed names. The entries are positional, so reordering an array
 * changes which id sits at each index. maskImageView is assigned the very array object that
 * attrs7f04017c refers to, not a copy, so writing an element through either name changes what both
 * see.
 */
package app.update;

public final class StyleableIds {
    public static final int[] attrs7f04017c = {2130968956, 2130968990, 2130969086, 2130969516};
    /** MaskImageView's attributes (border colour, border overlay, border width, mask): the 4-entry array whose ids spread as those names do. */
    public static final int[] maskImageView = attrs7f04017c;
    public static final int[] attrs7f04022e = {2130969134, 2130969135, 2130969136, 2130969137};
    public static final int[] attrs7f040283 = {2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969301};
    public static final int[] attrs7f040254 = {2130969172};
    public static final int[] attrs7f0402f0 = {2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333};
    public static final int[] attrs7f0400a7 = {2130968743, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969362};
    public static final int[] attrs7f04016d = {2130968941, 2130968977};
    public static final int[] attrs7f0402bb = {2130969275, 2130969277};
    public static final int[] attrs7f04024d = {2130969165};
    public static final int[] attrs7f0403bd = {2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538};
}
