package app.sort;

import app.forward.SelectableItem;

import java.util.Comparator;

/**
 * Orders items by their hint text. "@" sorts before everything and "#" sorts after everything; all
 * other hints compare as strings.
 */
public class IndexComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        SelectableItem p1 = (SelectableItem) o1;
        SelectableItem p2 = (SelectableItem) o2;

        // Checked before plain comparison. Two equal hints, including two "@" or two "#", compare
        // as equal, so the order stays symmetric for that pair.
        if (p1.hint.getValue().equals(p2.hint.getValue())) {
            return 0;
        } else if (p1.hint.getValue().equals("@") || p2.hint.getValue().equals("#")) {
            return -1;
        } else if (p1.hint.getValue().equals("#") || p2.hint.getValue().equals("@")) {
            return 1;
        } else {
            return p1.hint.getValue().compareTo(p2.hint.getValue());
        }
    }
}
