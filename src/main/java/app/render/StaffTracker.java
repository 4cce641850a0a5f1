package app.render;

public class StaffTracker {
}
