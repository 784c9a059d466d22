/*
 * Formats the gap between two millisecond timestamps as Chinese unit text, using at most a given
 * number of units from days down to milliseconds.
 */
package com.lorretec;

public final class DurationFormatter {
    /**
     * Returns null when maxUnitCount is zero or negative.
     */
    public static String formatDuration(long cur, long time, int maxUnitCount) {
        long diffTime = cur - time;
        String result = null;
        if (maxUnitCount <= 0) {
            result = null;
        } else {
            // Units always start at days, so the count only sets the finest unit: 90061001 ms with
            // 3 gives 1天1小时1分钟, and the remainder is dropped.
            maxUnitCount = Math.min(maxUnitCount, 5);
            String[] UNIT_NAMES = {"天", "小时", "分钟", "秒", "毫秒"};
            if (diffTime == 0) {
                result = "0" + UNIT_NAMES[maxUnitCount - 1];
            } else {
                StringBuilder builder = new StringBuilder();
                if (diffTime < 0) {
                    // A lone sign leaves the builder at length one, which the final check treats
                    // as nothing formatted.
                    builder.append("-");
                    diffTime = -diffTime;
                }
                int[] UNIT_MILLIS = {24 * 60 * 60 * 1000, 60 * 60 * 1000, 60 * 1000, 1000, 1};
                for (int i = 0; i < maxUnitCount; i++) {
                    // Units with a zero count are skipped, so 3600000 ms gives 1小时 and not 0分钟.
                    if (diffTime >= UNIT_MILLIS[i]) {
                        long count = diffTime / UNIT_MILLIS[i];
                        diffTime -= UNIT_MILLIS[i] * count;
                        builder.append(count).append(UNIT_NAMES[i]);
                    }
                }
                // A difference below the smallest allowed unit reads as zero of it, as above.
                result = builder.length() > 1 ? builder.toString() : "0" + UNIT_NAMES[maxUnitCount - 1];
            }

        }
        return result;
    }


}
