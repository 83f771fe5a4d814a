/*
 * Maps three integer codes to columns c1, c2 and c3 of table e.
 */
package app.map.overlay;

@DbTable(name = "e")
public class ChannelCodes {
    @DbColumn(name = "c1", type = 2)
    public int primaryCode;
    @DbColumn(name = "c2", type = 2)
    public int secondaryCode;
    @DbColumn(name = "c3", type = 2)
    public int tertiaryCode;
}
