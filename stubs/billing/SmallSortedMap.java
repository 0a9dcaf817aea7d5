// Stands in for Play Billing's internal copy of protobuf-lite: SmallSortedMap, the field map of
// billing/UnmodifiableListMap: up to arraySize entries in a list, the rest in a sorted map. No
// member that adds an entry is called.
package billing;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SmallSortedMap {
    public final int arraySize;
    public final List<Map.Entry> entryList = new ArrayList<>();
    public final TreeMap overflowEntries = new TreeMap();
    public boolean isImmutable;

    public SmallSortedMap(int arraySize) {
        this.arraySize = arraySize;
    }

    public int getNumEntries() {
        return entryList.size();
    }

    public Map.Entry getArrayEntry(int i) {
        return entryList.get(i);
    }

    public Iterable getOverflowEntries() {
        return overflowEntries.entrySet();
    }

    public void makeImmutable() {
        isImmutable = true;
    }
}
