package app.forward;

import h.o.q_2;

/**
 * Four live fields for one contact row: title, subtitle, hint and value.
 */
public class ContactInfoViewModel extends h.k.a {
    public final q_2<String> title = new q_2<>();
    public final q_2<String> subtitle = new q_2<>();
    public final q_2<CharSequence> hint = new q_2<>();
    public final q_2<String> value = new q_2<>();
}
