/*
 * Turns milliseconds, seconds and minutes into display strings and lists the days between two
 * dates. A new formatter is created on every call, so calls from different threads share none.
 */
package com.fenvonia.librarycommon.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeUtil {

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    /** A span in seconds: "1小时2分钟3秒", leaving out leading zero parts. */
    public static String getTime(int seconds) {
        // For example, 3723 s gives 3723 / 3600 = 1 hour, 123 / 60 = 2 minutes and 3723 % 60 = 3
        // seconds. A zero in the middle is kept: 3603 s shows 0 minutes.
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int rest = seconds % 60;
        if (hours > 0) {
            return hours + "小时" + minutes + "分钟" + rest + "秒";
        }
        if (minutes > 0) {
            return minutes + "分钟" + rest + "秒";
        }
        return rest + "秒";
    }

    /** A span in minutes: "1小时5分钟" or "5分钟". */
    public static String minute2FitTimeSpan(long minutes) {
        // Integer division keeps the sign on the hours and abs drops it from the minutes. So -90
        // gives -1 hour 30 minutes and 125 gives 2 hours 5 minutes. Under an hour, the minutes
        // stand alone, negatives included.
        if (minutes >= 60 || minutes <= -60) {
            return minutes / 60 + "小时" + Math.abs(minutes % 60) + "分钟";
        }
        return minutes + "分钟";
    }

    /** A day: "2026-12-14". */
    public static String getShortTime(long millis) {
        // The phone's default time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /** A moment: "2026-12-14 09:30". */
    public static String getDateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /** A duration in milliseconds as a clock: "05:09" or "1:05:09". */
    public static String getAssessmentTime(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        // Minutes are taken modulo the hour, so they stay at 59 or below. For example, 3909000 ms
        // is 3909 s, which is 1 hour and 05:09, so the result is 1:05:09. Hours are not padded.
        String clock = String.format(Locale.CHINA, "%02d:%02d", seconds % 3600 / 60, seconds % 60);
        return hours > 0 ? hours + ":" + clock : clock;
    }

    /** Each day from start to end, both included, as "12-14". */
    public static List<String> getDate(Date start, Date end) {
        List<String> days = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.CHINA);
        Calendar day = Calendar.getInstance();
        day.setTime(start);
        Calendar last = Calendar.getInstance();
        last.setTime(end);
        // The loop runs while day is not after end, and once more for the day whose month-day text
        // equals end's. So end's date is included even when its time of day is earlier than
        // start's. For example, a start at 10:00 and an end two days later at 08:00 give three
        // days. A start after end gives an empty list unless the two share month and day.
        while (!day.after(last) || format.format(day.getTime()).equals(format.format(end))) {
            days.add(format.format(day.getTime()));
            if (format.format(day.getTime()).equals(format.format(end))) {
                break;
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
