/*
 * Shows the stored messages of a user and marks them read. showSubtitle marks the user's messages
 * read through EvMessage.setAllRead and then posts MessageReadEvent. This presenter receives that
 * event on the main thread and reloads the list through showHint, so the view shows the updated
 * state.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.entity.EvMessage;
import cn.com.talnobex.evcar.event.MessageReadEvent;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.view.MessageListView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessagePresenter extends BasePresenter<MessageListView> implements SubtitleView {

	private static final String TAG = MessagePresenter.class.getSimpleName();

	@Inject
    public MessagePresenter(TTApiClient dataManager) {
		api = dataManager;
	}

	@Override
	public void showHint(String userId) {
		List<EvMessage> messages = EvMessage.getUserMessages(userId);
		((MessageListView)view).showMessages(messages);
	}

	@Override
	public void showSubtitle(String userId) {
		EvMessage.setAllRead(userId);
		EventBusManager.getInstance().post(new MessageReadEvent());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(MessageReadEvent evt) {
		if (evt != null) {
			// The reload uses the logged-in user from TTApplication, not the id given to
			// showSubtitle.
			showHint(TTApplication.getInstance().getLoginUserId());
		}
	}
}
