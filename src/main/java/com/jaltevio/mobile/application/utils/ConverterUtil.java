/*
 * Room type converters that store a Date as its epoch-millisecond Long and back, passing null
 * through unchanged in both directions.
 */
package com.jaltevio.mobile.application.utils;

import androidx.room.TypeConverter;

import java.util.Date;

public class ConverterUtil {

  @TypeConverter
  public static Date fromTimestamp(Long value) {
    return value == null ? null : new Date(value);
  }

  @TypeConverter
  public static Long dateToTimestamp(Date date) {
    return date == null ? null : date.getTime();
  }
}
