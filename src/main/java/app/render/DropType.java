package app.render;

/**
 * Times of day when a server event drops.
 */
public enum DropType {
    ONE(1, 0),
    FOUR(4, 0),
    FIVE(5, 0),
    EIGHT(8, 0),
    NINE(9, 0),
    ELEVEN(11, 0),
    THIRTEEN(13, 0),
    FOURTEEN(14, 0),
    FIFTEEN(15, 0),
    FIFTEEN_HALF(15, 30),
    SEVENTEEN(17, 0),
    NINETEEN(19, 0),
    NINETEEN_HALF(19, 30),
    TWENTY(20, 0),
    TWENTY_ONE(21, 0),
    TWENTY_THREE(23, 0);

    private final int minuteOfDay;

    DropType(int hour, int minute) {
        this.minuteOfDay = hour * 60 + minute;
    }

    public int getMinuteOfDay() {
        return this.minuteOfDay;
    }
}
