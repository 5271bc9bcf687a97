/*
 * Formats the current time or any given Date as text, and parses one fixed pattern back into a
 * Date. getCurrentTimeBy12_24 reads the device's 24-hour setting: if it is on, the call goes
 * through getCurrDate to dateToString, and if not, it builds a 12-hour string itself. Each method
 * makes its own formatter on every call, so the methods share no state.
 */
package az.launcher.themes.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
	public static final String LONG_TIME_FORMAT = "HH:mm";

	/**
	 * 获取当前时期 24小时或12小时
	 */
	public static String getCurrentTimeBy12_24(Context context) {
		if (android.text.format.DateFormat.is24HourFormat(context)) {
			return getCurrDate(LONG_TIME_FORMAT);
		} else {
			StringBuilder sb = new StringBuilder();
			int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
			int mins = Calendar.getInstance().get(Calendar.MINUTE);
			// minutes are always shown with two digits
			String minsStr = mins < 10 ? "0" + mins : String.valueOf(mins);
			// Hours 12 to 23 map to PM, with hour 13 shown as 1 and hour 12 kept as 12; in the
			// else branch hour 0 becomes 12, so 00:05 gives "12:05 AM".
			if(hour>=12){
				sb.append(hour == 12 ? 12 : hour-12).append(":").append(minsStr).append(" PM");
			}else{
				sb.append(hour == 0 ? 12 : hour).append(":").append(minsStr).append(" AM");
			}
			return sb.toString();
		}
	}

	/**
	 * @param format
	 * @return 根据date返回format格式string
	 */
	public static String getCurrDate(String format) {
		return dateToString(new Date(), format);
	}

	/**
	 * 时间转字符串 dateToString<br>
	 * format格式为：如yy-MM-dd HH:mm:ss EEE等
	 * 
	 * @param data
	 * @param format
	 */
	public static String dateToString(Date data, String format) {
		String resultStr = "";
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		try {
			// A formatting exception is swallowed here, so the caller gets the empty string set
			// above.
			resultStr = simpleDateFormat.format(data);
		} catch (Exception ex) {

		}
		return resultStr;
	}
	public static String getDate() {
        // Day and month names come from the default locale, for example "Mon, 2020 Jan 06" with an
        // English locale.
        SimpleDateFormat df = new SimpleDateFormat("EEE, yyyy MMM dd");
        return df.format(new Date());
    }
    /**
     *
     * @param str date in "yyyy-MM-dd HH:mm" format
     * @return parsed date
     * @throws ParseException
     */
    public static Date date(String str) throws ParseException {
        // The pattern must match exactly; text such as "2020-01-06" without a time throws
        // ParseException up to the caller.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(str);
    }
    public static String getDateString(long milSecond) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(milSecond);
        // The English locale on the Calendar does not change this all-numeric pattern; the time
        // zone is the device default.
        return DateFormat.format("yyyy-MM-dd HH:mm", calendar).toString();
    }
}
