package cn.com.talnobex.evcar.event;

/**
 * Carries no data; subscribers react to the type alone.
 */
public class SignSuccessEvent extends SignStateEvent {
}
