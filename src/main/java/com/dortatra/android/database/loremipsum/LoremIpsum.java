package com.dortatra.android.database.loremipsum;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.dortatra.android.database.annotation.ContentValue;
import com.dortatra.android.database.model.CursorProcessor;
import com.dortatra.android.database.model.SimpleEntityModel;

import java.sql.Date;
import java.text.SimpleDateFormat;

/**
 * Lorem ipsum model.
 */
public class LoremIpsum extends SimpleEntityModel<LoremIpsum>{

    /**
     * The pattern matches the DATE column default in BaseLoremIpsumEntity.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Field names mirror the column names declared in BaseLoremIpsumEntity.
     */
    @ContentValue
    private long _id;

    @ContentValue
    private String title;

    @ContentValue
    private String name;

    @ContentValue
    private String note;

    @ContentValue
    private String text;

    @ContentValue
    private String description;

    @ContentValue
    private String date;

    @ContentValue
    private int count;

    @ContentValue
    private boolean enabled;

    @ContentValue
    private boolean empty;

    @ContentValue
    private boolean editable;

    /**
     * Default constructor.
     */
    public LoremIpsum() {
        // Strings start empty rather than null. The id, count and flags keep the Java defaults of
        // 0 and false.
        title = "";
        name = "";
        note = "";
        text = "";
        description = "";
        date = "";
    }

    /**
     * Construct lorem ipsum.
     *
     * @param id Id.
     */
    LoremIpsum(long id) {
        _id = id;
        title = generateTitle();
        name = generateName();
        note = generateNote();
        text = generateText();
        description = generateDescription();
        // The date is drawn between the epoch and the current time.
        date = generateDate(0L, System.currentTimeMillis());
        count = generateCount();
        enabled = generateEnabled();
        empty = generateEmpty();
        editable = generateEditable();
    }

    /**
     * Generate lorem ipsum content.
     *
     * @return Lorem ipsum instance.
     */
    @NonNull
    public static LoremIpsum generate() {
        // Always uses id 0, so repeated calls produce models with equal ids.
        return LoremIpsum.generate(0L);
    }

    /**
     * Generate lorem ipsum content.
     *
     * @param id Lorem ipsum id.
     * @return Lorem ipsum instance.
     */
    @NonNull
    public static LoremIpsum generate(long id) {
        return new LoremIpsum(id);
    }

    /**
     * Generate lorem ipsum title.
     *
     * @return Title instance. Will never return null.
     */
    @NonNull
    public static String generateTitle() {
        return LoremIpsumGenerator.generate(3, 5);
    }

    /**
     * Generate lorem ipsum name.
     *
     * @return Name instance. Will never return null.
     */
    @NonNull
    public static String generateName() {
        return LoremIpsumGenerator.generate(1, 2);
    }

    /**
     * Generate lorem ipsum note.
     *
     * @return Note instance. Will never return null.
     */
    @NonNull
    public static String generateNote() {
        // The second argument ranges from 5 to 14.
        return LoremIpsumGenerator.generate(5, LoremIpsumGenerator.RANDOM.nextInt(10) + 5);
    }

    /**
     * Generate lorem ipsum text.
     *
     * @return Text instance. Will never return null.
     */
    @NonNull
    public static String generateText() {
        // The second argument ranges from 20 to 49.
        return LoremIpsumGenerator.generate(20, LoremIpsumGenerator.RANDOM.nextInt(30) + 20);
    }

    /**
     * Generate lorem ipsum description.
     *
     * @return Description instance. Will never return null.
     */
    @NonNull
    public static String generateDescription() {
        // The second argument ranges from 50 to 149, and the third from 2 to 6.
        return LoremIpsumGenerator.generate(50, LoremIpsumGenerator.RANDOM.nextInt(100) + 50, LoremIpsumGenerator.RANDOM.nextInt(5) + 2);
    }

    /**
     * Generate lorem ipsum date.
     *
     * @return Date instance. Will never return null.
     */
    @NonNull
    public static String generateDate(long begin, long end) {
        // The divisor k is 1 to 10, so the result is begin + (end - begin) / k. With begin 0 and
        // end 1000 this gives one of ten values: 1000, 500, 333 and so on down to 100. The date is
        // formatted in the default time zone.
        return DATE_FORMAT.format(new Date((end - begin) / (LoremIpsumGenerator.RANDOM.nextInt(10) + 1) + begin));
    }

    /**
     * Generate lorem ipsum count.
     *
     * @return Count instance.
     */
    public static int generateCount() {
        // Any int, including negative values.
        return LoremIpsumGenerator.RANDOM.nextInt();
    }

    /**
     * Generate lorem ipsum enabled flag.
     *
     * @return Enabled flag instance.
     */
    public static boolean generateEnabled() {
        // nextFloat() is in [0, 1), so the result is true when it is at least 0.1, about 90% of
        // the time.
        float enabledProbability = LoremIpsumGenerator.RANDOM.nextFloat() + 0.4f;
        return enabledProbability >= 0.5;
    }

    /**
     * Generate lorem ipsum empty flag.
     *
     * @return Empty flag instance.
     */
    public static boolean generateEmpty() {
        return LoremIpsumGenerator.RANDOM.nextBoolean();
    }

    /**
     * Generate lorem ipsum editable flag.
     *
     * @return Editable flag instance.
     */
    public static boolean generateEditable() {
        // The result is true when nextFloat() is at least 0.3, about 70% of the time.
        float editableProbability = LoremIpsumGenerator.RANDOM.nextFloat() + 0.2f;
        return editableProbability >= 0.5;
    }

    /**
     * Flags are read as integer columns. Always returns true.
     */
    @Override
    public boolean fromCursor(@NonNull Cursor data, String entityName) {
        _id = CursorProcessor.obtainLong(data, BaseLoremIpsumEntity.ID);
        title = CursorProcessor.obtainString(data, BaseLoremIpsumEntity.TITLE);
        name = CursorProcessor.obtainString(data, BaseLoremIpsumEntity.NAME);
        note = CursorProcessor.obtainString(data, BaseLoremIpsumEntity.NOTE);
        text = CursorProcessor.obtainString(data, BaseLoremIpsumEntity.TEXT);
        description = CursorProcessor.obtainString(data, BaseLoremIpsumEntity.DESCRIPTION);
        date = CursorProcessor.obtainString(data, BaseLoremIpsumEntity.DATE);
        count = CursorProcessor.obtainInt(data, BaseLoremIpsumEntity.COUNT);

        enabled = CursorProcessor.obtainIntBoolean(data, BaseLoremIpsumEntity.ENABLED);
        editable = CursorProcessor.obtainIntBoolean(data, BaseLoremIpsumEntity.EDITABLE);
        empty = CursorProcessor.obtainIntBoolean(data, BaseLoremIpsumEntity.EMPTY);
        return true;
    }

    @Override
    public long getId() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getText() {
        return text;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public int getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isEmpty() {
        return empty;
    }

    public boolean isEditable() {
        return editable;
    }
}
