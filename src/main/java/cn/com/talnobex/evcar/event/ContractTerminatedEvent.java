package cn.com.talnobex.evcar.event;

/**
 * Carries no data; subscribers react to the type alone. Posted when the detail screen has changed a
 * contract's state, so it reaches the contract list's ContractStateEvent subscribers too.
 */
public class ContractTerminatedEvent extends ContractStateEvent {
}
