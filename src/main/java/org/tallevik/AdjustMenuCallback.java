/*
 * Four argument-free callbacks; AdjustMenuClickListener calls them for rows 0 to 3.
 */
package org.tallevik;

public interface AdjustMenuCallback {

    void onFirstOption();

    void onSecondOption();

    void onThirdOption();

    void onFourthOption();

}
