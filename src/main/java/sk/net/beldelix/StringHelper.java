/*
 * Static helpers that turn values into strings and back: SHA-1 hex digests, an SQL OR clause over
 * ids, delimited lists of longs, a periodicity code from two flags, bold tags, joined cursor ids
 * and date-time text. The methods share no state. Only longsToString(Set) and stringToLongs share
 * DIVIDER, so each reads the other's output. The long[] overload joins with commas instead.
 */
package sk.net.beldelix;

import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.util.Log;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class StringHelper {

	
	private static final String TAG = "oSporte"+" - "+StringHelper.class.getSimpleName();
	
	public static String DATE_PATTERN = "yyyy-MM-dd";
	
	/**
	 * Returns null when hashing throws, for example on null text. On success the SHA-1 digest's 20
	 * bytes become 40 lowercase hex characters.
	 */
	public static String getHash(String text) {
  	  String hash = null;
  	  try {
  	   MessageDigest md = MessageDigest.getInstance("SHA-1");
  	   byte[] sha1hash = md.digest(text.getBytes("UTF-8"));
  	   hash = convToHex(sha1hash);
  	  } catch (Exception e) {
  	  }
  	  return hash;
  	    }

  	    private static String convToHex(byte[] data) {
  	        StringBuilder buf = new StringBuilder();
  	        for (int i = 0; i < data.length; i++) {
  	            // Each byte gives two characters, high nibble first, because the do-while runs for
  	            // two_halfs 0 and 1. For example, 0x3F gives "3f".
  	            int halfbyte = (data[i] >>> 4) & 0x0F;
  	            int two_halfs = 0;
  	            do { 
  	                if ((0 <= halfbyte) && (halfbyte <= 9))
  	                    buf.append((char) ('0' + halfbyte));
  	                else
  	                    buf.append((char) ('a' + (halfbyte - 10)));
  	                halfbyte = data[i] & 0x0F;
  	            } while(two_halfs++ < 1);
  	        } return buf.toString();
  	    }
  	    

  	  public static boolean isUrl(String url) {
  		  return url!=null && url.startsWith("http://");
  	  }
  	
  	  /**
  	   * ("id", {3, 7}) gives "(id=3 or id=7)", and an empty array gives "()".
  	   */
  	  public static String buildWhereClause(String tableColumn, long[] data) {
  		  StringBuilder sb = new StringBuilder();
  		  
  		  sb.append('(');
  		  for(int i=0; i<data.length; i++) {
  			  if(i>0) {
  				  sb.append(" or ");
  			  }
  			  sb.append(tableColumn).append('=').append(data[i]);
  		  }
  		  
  		  sb.append(')');
  		  
  		  return sb.toString();
  	  }
  	  
  	  
  	  private static final String DIVIDER=";";
  	  
  	  /**
  	   * Order follows the set's iterator. {1, 2} gives "1;2", and an empty set gives "".
  	   */
  	  public static String longsToString(Set<Long> leagues) {		  
  		  StringBuilder builder = new StringBuilder();
  		  
  		  for(Iterator<Long> i=leagues.iterator(); i.hasNext(); ) {
  			  builder = builder.append(i.next());
  			  if(i.hasNext()) {
  				  builder = builder.append(DIVIDER);
  			  }
  		  }
  		  
  		  return builder.toString();
  	  }
  	  
  	  /**
  	   * Parts that don't parse are skipped after a stack trace, so "" and null both give an empty
  	   * set, and duplicates collapse.
  	   */
  	  public static Set<Long> stringToLongs(String leaguesString) {
  		  if(leaguesString==null) {
  			  return new HashSet<Long>();
  		  }
  		  
  		  String[] leaguesIds = leaguesString.split(DIVIDER);
  		  
  		  Set<Long> result = new HashSet<Long>();
  		  for(int i=0; i<leaguesIds.length; i++) {
  			  try {
				  result.add(Long.valueOf(leaguesIds[i]));
			  } catch (Exception e) {
				  e.printStackTrace();
			  }
  		  }
  		  
  		  return result;
  	  }
  
  /**
   * Both flags true give "0", only active gives "1", and inactive gives "2" whatever finalBefore
   * is.
   */
  public static String getPeriodicity(boolean finalBefore, boolean active) {
    if (finalBefore && active) {
      return "0";
    } else {
      if (active) {
        return "1";
      } else {
        return "2";
      }
    }
  }
	  
  
  public static String wrapIntoBoldTags(String value) {
    return "<b>"+value+"</b>";
  }
  
  /**
   * null gives "" and {4, 5} gives "4,5".
   */
  public static String longsToString(long[] value) {
    String v;
    if (value == null) {
      v = "";
    } else {
      v = new String();
      for (int i = 0; i < value.length; i++) {
        v += String.valueOf(value[i]);
        if (i < value.length - 1) {
          v += ",";
        }
      }
    }

    return v;
  }
  

	/**
	 * Joins the _id values of rows from to to-1 with commas. With from 0 and to 3 on a two-row
	 * cursor, reading row 2 throws, and the swallowed exception leaves "a,b".
	 */
	private static String getStringFromIds(Cursor cursor, int from, int to) {
		String result = new String();
		int idColumnIndex = cursor.getColumnIndex("_id");
		
		try {
			cursor.moveToPosition(from);
			for (int i = from; i < to; i++) {
				Log.d(TAG, "add long id index: " + i);
				result += cursor.getString(idColumnIndex);
				cursor.moveToNext();
				if (i < cursor.getCount() - 1 && i < to - 1) {
					result += ",";
				}
			}
		} catch (CursorIndexOutOfBoundsException e) {
		}
		
		return result;
	}
  
	
	/**
	 * Calendar.getInstance and SimpleDateFormat use the device's default time zone, so the same ts
	 * can print differently on another device.
	 */
	public static String tsToDT(long ts) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(ts);
		SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm");
		return df.format(cal.getTime());
	}
	
	
	
}
