// Replacement for ZHConverter (not served): Simplified/Traditional Chinese conversion handed on to the platform's ICU.
package com.spreada.utils.chinese;

import android.icu.text.Transliterator;

public final class ZHConverter
{
    public static final int TRADITIONAL = 0;
    public static final int SIMPLIFIED = 1;

    private ZHConverter()
    {
    }

    /**
     * Converts text to Traditional (TRADITIONAL) or Simplified (SIMPLIFIED) characters.
     */
    public static String convert(String text, int converterType)
    {
        // Unlike ZHConverter, which uses its own character tables, this hands the text to ICU, and
        // any type other than TRADITIONAL gives Simplified.
        return Transliterator.getInstance(converterType == TRADITIONAL ? "Hans-Hant" : "Hant-Hans").transliterate(text);
    }
}
