package com.dortatra.android.database.loremipsum;

import android.support.annotation.NonNull;

import java.util.Random;

/**
 * Generates lorem ipsum text of random length from a fixed list of words.
 */
public final class LoremIpsumGenerator {

    public static final Random RANDOM = new Random();

    private static final String[] WORDS = ("lorem ipsum dolor sit amet consectetur adipiscing elit sed do"
            + " eiusmod tempor incididunt ut labore et dolore magna aliqua enim ad minim veniam quis"
            + " nostrud exercitation ullamco laboris nisi aliquip ex ea commodo consequat duis aute irure"
            + " in reprehenderit voluptate velit esse cillum eu fugiat nulla pariatur excepteur sint"
            + " occaecat cupidatat non proident sunt culpa qui officia deserunt mollit anim id est laborum")
            .split(" ");

    private LoremIpsumGenerator() {
    }

    /**
     * @return A sentence of minWords to maxWords words, starting with a capital letter.
     */
    @NonNull
    public static String generate(int minWords, int maxWords) {
        final int count = minWords + (maxWords > minWords ? RANDOM.nextInt(maxWords - minWords + 1) : 0);
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                builder.append(' ');
            }
            builder.append(WORDS[RANDOM.nextInt(WORDS.length)]);
        }
        if (builder.length() > 0) {
            builder.setCharAt(0, Character.toUpperCase(builder.charAt(0)));
        }
        return builder.toString();
    }

    /**
     * @return The given number of paragraphs, each as from {@link #generate(int, int)}, separated
     * by blank lines.
     */
    @NonNull
    public static String generate(int minWords, int maxWords, int paragraphs) {
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < paragraphs; i++) {
            if (i > 0) {
                builder.append("\n\n");
            }
            builder.append(generate(minWords, maxWords));
        }
        return builder.toString();
    }
}
