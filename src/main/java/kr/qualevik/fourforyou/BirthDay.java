/*
 * Holds one saved birth as a value that cannot be changed: the SQLite _id plus a name and five
 * date fields, all stored as strings. Rows loaded from the database carry their real _id. A new
 * entry is built with id 0, which insertRecord ignores because it writes only the other six
 * values.
 */
package kr.qualevik.fourforyou;

/**
 * One saved birth: its row id and the six values that OnSolarListener.onSolarDay passes on.
 */
public class BirthDay {
    private final int id;
    private final String name;
    private final String year;
    private final String month;
    private final String day;
    private final String time;
    private final String minute;

    public BirthDay(int id, String name, String year, String month, String day, String time, String minute) {
        this.id = id;
        this.name = name;
        this.year = year;
        this.month = month;
        this.day = day;
        this.time = time;
        this.minute = minute;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }

    public String getTime() {
        return time;
    }

    public String getMinute() {
        return minute;
    }
}
