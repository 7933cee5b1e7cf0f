/*
 * Wraps the default greenrobot EventBus in a lazily created singleton, so network subscribers and
 * presenters post, register and unregister through one shared bus. postDelayed starts a new thread
 * for each call, which sleeps and then posts from that background thread.
 */
package cn.com.talnobex.evcar.network;

import org.greenrobot.eventbus.EventBus;

/**
 * 单例事件类
 */
public class EventBusManager {

    /**
     * 单例对象
     */
    private static EventBusManager instance;
    private EventBus mEventBus;

    private EventBusManager() {
        mEventBus = EventBus.getDefault();
    }

    /**
     * 获取事件类
     */
    public static EventBusManager getInstance() {

        // The instance is created on the first call and reused after that, so every caller shares
        // the same default bus.
        if (instance == null) {
            instance = new EventBusManager();
        }
        return instance;
    }

    public void post(Object event) {
        mEventBus.post(event);
    }

    public void postDelayed(final Object object,final long time){
        // The event is posted from this worker thread, and EventBus then hands it to MAIN-mode
        // subscribers on the main thread.
        new Thread(){
            @Override
            public void run() {
                try {
                    Thread.sleep(time);
                } catch (InterruptedException e) {
                    // If the sleep is interrupted, the event is still posted, just earlier than
                    // asked.
                    e.printStackTrace();
                }
                mEventBus.post(object);
            }
        }.start();
    }

    public void register(Object subscriber) {
        // EventBus throws if an object is registered twice, so this check makes repeated
        // registration a no-op.
        if (!mEventBus.isRegistered(subscriber)) {
            mEventBus.register(subscriber);
        }
    }

    public void unRegister(Object subscriber) {
        mEventBus.unregister(subscriber);
    }

}
