package com.taltevo.android.oa.punch.utils;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.vendor.modual.punch.tools.fragment.PunchRuleInfoFragment;
import com.taltevo.rest.techpark.punch.PunchIntevalLogDTO;
import com.taltevo.rest.techpark.punch.PunchLogDTO;
import com.taltevo.rest.techpark.punch.PunchStatus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Attendance helpers. A rule time is a millisecond offset from the start of the punch day; one of
 * 24 hours or more falls on the next day ("次日").
 */
public class PunchUtils {
    /**
     * 86,400,000 ms.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** Two digits: 7 gives "07". */
    public static String formatTime(int time) {
        // Only 0 to 9 get a leading zero; larger values stay as they are, so 123 gives "123".
        return time > 9 ? "" + time : "0" + time;
    }

    /** "HH:mm" of a rule time, within its day. */
    public static String getHHMMByMillisecond(Long ms) {
        if (ms == null) return "";
        // The double modulo keeps the offset within one day, even when negative. -1 h (-3,600,000)
        // gives 82,800,000, which is 1380 min, "23:00". 26 h (93,600,000) gives 7,200,000, which
        // is 120 min, "02:00". No time zone applies, because these are offsets, not instants.
        long m = ((ms % DAY) + DAY) % DAY / 60000;
        return formatTime((int) (m / 60)) + ":" + formatTime((int) (m % 60));
    }

    /** "次日" for a rule time on the next day, else "". */
    public static String getTomorrow(Long ms) {
        // Exactly 24 h already counts as the next day: 86,400,000 gives "次日00:00".
        return ms != null && ms >= DAY ? "次日" : "";
    }

    /** A rule time as shown, "次日" first when it falls on the next day: "次日02:00". */
    public static String getPreHHMMByMillisecond(long ms) {
        return getTomorrow(ms) + getHHMMByMillisecond(ms);
    }

    /** The clock time of punchDate + ms, "次日" first when it is past the punch day. */
    public static String getPreHHMMByMillisecond(Long punchDate, Long ms) {
        if (ms == null) return "";
        // Without a punch day, the offset is read on its own.
        if (punchDate == null) return getPreHHMMByMillisecond(ms);
        return getPreHHMMByTimestamp(punchDate, punchDate + ms);
    }

    /** "HH:mm" of the timestamp, "次日" first when it is on a later day than now. */
    public static String getPreHHMMByTimestamp(long now, Long timestamp) {
        if (timestamp == null) return "";
        String hm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(timestamp));
        // Only a later calendar day gets "次日"; an earlier day gets nothing.
        return (dayOf(timestamp) > dayOf(now) ? "次日" : "") + hm;
    }

    private static long dayOf(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // year * 1000 + day of year (at most 366) keeps days in order across years. Day 365 of
        // year Y is Y*1000+365, which is below (Y+1)*1000+1.
        return c.get(Calendar.YEAR) * 1000L + c.get(Calendar.DAY_OF_YEAR);
    }

    /** Route "attendance/punchClockTool": the Wi-Fi (type 1) or location (type 2) reading tool. */
    public static void actionpunchClockTool(Context context, Bundle bundle) {
        // A null bundle or a missing "type" gives 0.
        byte type = bundle == null ? 0 : bundle.getByte("type", (byte) 0);
        PunchRuleInfoFragment.newInstance(context, type);
    }

    /** The name of an attendance status code: 正常, 迟到, 早退, ... ("" for an unknown code). */
    public static String getPunchStatus(byte status) {
        PunchStatus s = PunchStatus.fromCode(status);
        // Codes that PunchStatus.fromCode does not know give "".
        if (s == null) return "";
        switch (s) {
            case NORMAL: return "正常";
            case BELATE: return "迟到";
            case LEAVEEARLY: return "早退";
            case UNPUNCH: return "缺勤";
            case BLANDLE: return "迟到且早退";
            case FORGOT: return "缺卡";
            case NOTWORKDAY: return "休息";
            // Any status not listed above also gives "未入职".
            default: return "未入职";
        }
    }

    /** An interval's punches as text: "上班 09:02 下班 18:05" ("未打卡" where there is none). */
    public static String formatPunchRecord(Context context, PunchIntevalLogDTO interval) {
        StringBuilder sb = new StringBuilder();
        // A null interval or null logs give "".
        if (interval == null || interval.getPunchLogs() == null) return "";
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm", Locale.CHINA);
        for (int i = 0; i < interval.getPunchLogs().size(); i++) {
            PunchLogDTO log = interval.getPunchLogs().get(i);
            if (sb.length() > 0) sb.append(' ');
            // The first log is labelled 上班 and every later one 下班, so three logs read "上班 … 下班 …
            // 下班". A log without a punch time shows "未打卡".
            sb.append(i == 0 ? "上班 " : "下班 ").append(log.getPunchTime() == null ? "未打卡" : hm.format(new Date(log.getPunchTime())));
        }
        return sb.toString();
    }
}
