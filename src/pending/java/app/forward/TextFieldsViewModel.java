package app.forward;

import h.o.q_2;

/**
 * Holder for four plain text fields.
 */
public class TextFieldsViewModel extends h.k.a {
    public final q_2<String> first = new q_2<>();
    public final q_2<String> second = new q_2<>();
    public final q_2<String> third = new q_2<>();
    public final q_2<String> fourth = new q_2<>();
}
