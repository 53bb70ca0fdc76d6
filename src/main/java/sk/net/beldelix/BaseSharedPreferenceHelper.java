/*
 * Typed read, write, remove and existence checks over one private SharedPreferences file that
 * every method here opens, with SharedPreferenceKey carrying a key name and a default value. The
 * runtime class of that default picks which SharedPreferences getter or putter is used, so a key's
 * stored type is fixed when the key is built. Doubles have no native slot and are kept as their
 * 64-bit pattern in a long. Each write and remove opens its own editor and commits synchronously,
 * returning whether the commit succeeded.
 */
package sk.net.beldelix;

import android.content.Context;
import android.content.SharedPreferences;

public class BaseSharedPreferenceHelper {

    /**
     * The file name comes from the fully qualified class name, giving
     * "sk.net.beldelix.BaseSharedPreferenceHelper$application_preferences"; renaming or moving the
     * class points every method at a different, empty file.
     */
    private static final String SHARED_PREFS_GLOBAL_NAME = BaseSharedPreferenceHelper.class.getName() + "$application_preferences";

    /**
     * Returns the stored value, or the key's default when nothing is stored under that name. The
     * final IllegalArgumentException branch covers types the key constructor already rejects.
     */
    public static <T> T getPreference(Context context, SharedPreferenceKey<T> sharedPreferenceKey) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS_GLOBAL_NAME, Context.MODE_PRIVATE);
        T returnedValue;
        if(sharedPreferenceKey.returnedClass() == Integer.class) {
            // If the name was last written as another type, getInt throws ClassCastException
            // rather than returning the default.
            returnedValue = (T) (Integer) sharedPreferences.getInt(
                    sharedPreferenceKey.getKey(),
                    (Integer) sharedPreferenceKey.getDefaultValue()
            );
        } else if (sharedPreferenceKey.returnedClass() == Float.class) {
            returnedValue = (T) (Float) sharedPreferences.getFloat(
                    sharedPreferenceKey.getKey(),
                    (Float) sharedPreferenceKey.getDefaultValue()
            );
        } else if (sharedPreferenceKey.returnedClass() == Long.class) {
            returnedValue = (T) (Long) sharedPreferences.getLong(
                    sharedPreferenceKey.getKey(),
                    (Long) sharedPreferenceKey.getDefaultValue()
            );
        } else if (sharedPreferenceKey.returnedClass() == String.class) {
            returnedValue = (T) sharedPreferences.getString(
                    sharedPreferenceKey.getKey(),
                    (String) sharedPreferenceKey.getDefaultValue()
            );
        } else if (sharedPreferenceKey.returnedClass() == Boolean.class) {
            returnedValue = (T) (Boolean) sharedPreferences.getBoolean(
                    sharedPreferenceKey.getKey(),
                    (Boolean) sharedPreferenceKey.getDefaultValue()
            );
        } else if (sharedPreferenceKey.returnedClass() == Double.class) {
            // A double comes back from the long holding its raw bits; for example 1.0 is kept as
            // 0x3FF0000000000000, and longBitsToDouble turns that long back into 1.0. The default
            // goes through doubleToLongBits so a missing key decodes to the default unchanged.
            returnedValue = (T) (Double) Double.longBitsToDouble(
                    sharedPreferences.getLong(
                            sharedPreferenceKey.getKey(),
                            Double.doubleToLongBits((Double) sharedPreferenceKey.getDefaultValue())
                    )
            );
        } else {
            throw new IllegalArgumentException("No supported generic type");
        }
        return returnedValue;
    }

    /**
     * Writes value with the putter matching the key's default type, commits at once and returns
     * commit's success flag. The value is cast to that type, so a null for a numeric or boolean
     * key fails with NullPointerException on unboxing.
     */
    public static<T> boolean setPreference(Context context,
                                          SharedPreferenceKey<T> sharedPreferenceKey,
                                          T value) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS_GLOBAL_NAME, Context.MODE_PRIVATE);
        boolean edited = true;
        if(sharedPreferenceKey.returnedClass() == Integer.class) {
            edited =  sharedPreferences.edit().putInt(
                    sharedPreferenceKey.getKey(),
                    (Integer) value
            ).commit();
        } else if (sharedPreferenceKey.returnedClass() == Float.class) {
            edited = sharedPreferences.edit().putFloat(
                    sharedPreferenceKey.getKey(),
                    (Float) value
            ).commit();
        } else if (sharedPreferenceKey.returnedClass() == Long.class) {
            edited =  sharedPreferences.edit().putLong(
                    sharedPreferenceKey.getKey(),
                    (Long) value
            ).commit();
        } else if (sharedPreferenceKey.returnedClass() == String.class) {
            edited =  sharedPreferences.edit().putString(
                    sharedPreferenceKey.getKey(),
                    (String) value
            ).commit();
        } else if (sharedPreferenceKey.returnedClass() == Boolean.class) {
            edited =  sharedPreferences.edit().putBoolean(
                    sharedPreferenceKey.getKey(),
                    (Boolean) value
            ).commit();
        } else if (sharedPreferenceKey.returnedClass() == Double.class) {
            // Stores the double's raw bit pattern as a long, the form getPreference decodes with
            // longBitsToDouble.
            edited =  sharedPreferences.edit().putLong(
                    sharedPreferenceKey.getKey(),
                    Double.doubleToRawLongBits((Double) value)
            ).commit();
        } else {
            throw new IllegalArgumentException("No supported generic type");
        }
        return edited;
    }

    /**
     * After a successful commit, getPreference for this key returns the key's default.
     */
    public static<T> boolean removePreference(Context mContext, SharedPreferenceKey<T> sharedPreferenceKey) {

        SharedPreferences sharedPreferences = mContext.getSharedPreferences(SHARED_PREFS_GLOBAL_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.edit().remove(sharedPreferenceKey.getKey()).commit();
    }

    /**
     * True for any value under the key name, whatever type it was stored as.
     */
    public static<T> boolean containsPreference(Context mContext, SharedPreferenceKey<T> sharedPreferenceKey) {

        SharedPreferences sharedPreferences = mContext.getSharedPreferences(SHARED_PREFS_GLOBAL_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.contains(sharedPreferenceKey.getKey());
    }

    public static SharedPreferences getEnclosedSharedPreferences(Context context) {
        return context.getSharedPreferences(SHARED_PREFS_GLOBAL_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The listener is attached to the same file, so it hears changes made through setPreference
     * and removePreference.
     */
    public static void registerOnSharedPreferenceChangeListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS_GLOBAL_NAME, Context.MODE_PRIVATE);
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterOnSharedPreferenceChangeListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS_GLOBAL_NAME, Context.MODE_PRIVATE);
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Pairs a preference name with a typed default whose runtime class decides how the value is
     * stored.
     */
    public static class SharedPreferenceKey<T>{

        private T defaultValue;
        private String key;

        /**
         * The default must be non-null and one of Integer, Float, Long, Double, String or Boolean;
         * null fails with NullPointerException at getClass, any other class with
         * IllegalArgumentException.
         */
        public SharedPreferenceKey(String key, T defaultValue){
            this.defaultValue = defaultValue;
            this.key = key;
            if(! (defaultValue.getClass() == Integer.class ||
                    defaultValue.getClass() == Float.class ||
                    defaultValue.getClass() == Long.class ||
                    defaultValue.getClass() == Double.class ||
                    defaultValue.getClass() == String.class ||
                    defaultValue.getClass() == Boolean.class ||
                    defaultValue.getClass() == Double.class)) {
                throw new IllegalArgumentException("No supported generic type");
            }
        }

        public T getDefaultValue() {
            return defaultValue;
        }

        /**
         * Uses the default's runtime class because T is erased and cannot be checked at runtime.
         */
        private Class<?> returnedClass() {
            return defaultValue.getClass();
        }

        public String getKey() {
            return key;
        }
    }
}
