/*
 * Orders BaseEntity objects by where their ids appear in a comma-terminated id list such as
 * "3,1,". Listed ids come first, in list order. Unlisted ids follow, sorted among themselves by
 * their id strings. The casts throw ClassCastException for any other element type.
 */
package org.tallevik;

import com.drarerix.camera.beans.BaseEntity;

import java.util.Comparator;

final class OrderComparator implements Comparator {

	final String order;

	OrderComparator(String order) {
		this.order = order;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByOrder((BaseEntity) lhs, (BaseEntity) rhs);
	}
	
	
    public int compareByOrder(BaseEntity a, BaseEntity b) {
        int aIndex, bIndex;
        String strA = "" + (a).getId();
        String strB = "" + (b).getId();

        // For example, order "3,1," puts id 3 (index 0) before id 1 (index 2). Ids are matched
        // whole, so id 1 is not found inside "11,".
        aIndex = ("," + order).indexOf("," + strA + ",");
        bIndex = ("," + order).indexOf("," + strB + ",");

        // Two unlisted ids compare as strings, so "10" sorts before "9".
        if (aIndex == bIndex && aIndex == -1) {
            return strA.compareTo(strB);
        }

        if (aIndex == -1 && bIndex >= 0) {
            return 1;
        }
        if (bIndex == -1 && aIndex >= 0) {
            return -1;
        }

        // Only the sign is returned. The difference is a character offset in the string, not a
        // list position.
        int result = aIndex - bIndex;
        if (result <= 0) {
            return result == 0 ? 0 : -1;
        } else {
            return 1;
        }
    }
}
