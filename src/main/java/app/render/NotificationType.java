package app.render;

public enum NotificationType {
   INFO,
   ERROR,
   SUCCESS,
   SHIELD;
}
