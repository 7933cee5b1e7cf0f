package cn.com.talnobex.evcar.event;

/**
 * Carries no data; subscribers react to the type alone. Posted when the profile was saved; the
 * personal centre reloads the user on it as an EmptyViewEvent.
 */
public class UserInfoUpdatedEvent extends EmptyViewEvent {
}
