/*
 * Presents an array of enum constants as a list whose lookups use each constant's ordinal instead
 * of scanning. The lookups are correct when values holds one enum's constants in ordinal order, so
 * each constant sits at the index equal to its ordinal.
 */
package util.enums;

import java.io.Serializable;

import util.collections.AbstractListBase;
import util.collections.Intrinsics;
import util.text.StringFormat;

public final class EnumEntriesList extends AbstractListBase implements Serializable {
    public final Enum[] values;

    public EnumEntriesList(Enum[] enumArr) {
        this.values = enumArr;
    }

    @Override
    public final int getSize() {
        return this.values.length;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        Enum[] enumArr = this.values;
        Intrinsics.checkNotNullParameter(enumArr, "<this>");
        // an entry is contained only if it is the very instance at its ordinal
        return (ordinal >= 0 && ordinal <= enumArr.length - 1 ? enumArr[ordinal] : null) == element;
    }

    /**
     * Rejects indices outside 0 to size - 1; for three values, get(3) throws with a message built
     * from the index and the size.
     */
    @Override
    public final Object get(int i) {
        Enum[] enumArr = this.values;
        int length = enumArr.length;
        if (i < 0 || i >= length) {
            throw new IndexOutOfBoundsException(StringFormat.format("index: ", i, ", size: ", length));
        }
        return enumArr[i];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        Enum[] enumArr = this.values;
        Intrinsics.checkNotNullParameter(enumArr, "<this>");
        return (ordinal >= 0 && ordinal <= enumArr.length - 1 ? enumArr[ordinal] : null) == element ? ordinal : -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        return indexOf(element);
    }
}
