/*
 * Gives one shared access point to locally stored chat conversations and messages, wrapping the
 * greenDAO session from DaoDbHelper in RxJava Observables. A single lazily created instance holds
 * that session. Each method either returns the result of a DAO's rx() wrapper or builds a query
 * and exposes it through RxQuery. Queries filter by phone, sort conversations by latest message
 * time, or select one month of messages by comparing time text. Only deleteDataBase runs directly
 * on the calling thread.
 */
package com.valvovik.football.im.model.repository;

import com.valvovik.football.cache.Conversation;
import com.valvovik.football.cache.MessageBean;
import com.valvovik.football.im.model.ConversationDao;
import com.valvovik.football.im.model.DaoSession;
import com.valvovik.football.im.model.MessageBeanDao;
import com.valvovik.football.util.TimeFormat;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.rx.RxQuery;

import rx.Observable;

/**
 * 功能：本地数据仓库
 */
public class LocalRepository {

    private static final String TAG = "LocalRepository";

    private DaoSession mSession;

    /**
     * 精华帖
     */
    private static final String DISTILLATE_BOUTIQUES = "distillate";
    /**
     * 所有帖子
     */
    private static final String DISTILLATE_ALL = "normal";


    /**
     * Volatile so that a thread passing the unsynchronized null check sees a fully constructed
     * instance.
     */
    private static volatile LocalRepository sInstance;

    private LocalRepository() {
        mSession = DaoDbHelper.getInstance().getSession();
    }

    public static LocalRepository getInstance() {

        // Double-checked locking: the lock is taken only while no instance exists, and the second
        // check stops two threads that both saw null from each creating one.
        if (sInstance == null) {
            synchronized (LocalRepository.class) {
                if (sInstance == null) {
                    sInstance = new LocalRepository();
                }
            }
        }

        return sInstance;
    }

    /**
     * 保存消息
     */
    public Observable<MessageBean> saveMessage(MessageBean entity) {

        // greenDAO's save inserts when the entity has no key and updates otherwise, so one call
        // covers both new and existing messages.
        return mSession.getMessageBeanDao().rx().save(entity);
    }

    /**
     * 保存消息集合
     */
    public Observable<Iterable<MessageBean>> saveMessages(List<MessageBean> messageBeans) {
        // Saves the whole list in one transaction.
        return mSession.getMessageBeanDao().rx().saveInTx(messageBeans);
    }

    /**
     * 保存会话
     */
    public Observable<Conversation> saveConversation(Conversation conversation) {

        return mSession.getConversationDao().rx().insert(conversation);
    }

    /**
     * 更新会话
     */
    public Observable<Conversation> updateConversation(Conversation conversation) {
        // Update matches the row by the entity's key, so the conversation must already have one.
        return this.mSession.getConversationDao().rx().update(conversation);
    }

    /**
     * 查询消息列表
     */
    public Observable<List<MessageBean>> getMessageList(String phone) {
        RxQuery<MessageBean> rx = mSession.getMessageBeanDao()
                .queryBuilder()
                .where(MessageBeanDao.Properties.CommonPhone.eq(phone))
                .rx();
        return rx.list();
    }

    /**
     * 查询会话
     */
    public Observable<Conversation> getConversation(String phone) {

        RxQuery<Conversation> rx = mSession.getConversationDao()
                .queryBuilder()
                .where(ConversationDao.Properties.Phone.eq(phone))
                .rx();
        // unique() emits null when no conversation has this phone, and fails when more than one
        // matches.
        return rx.unique();
    }

    /**
     * 查询会话列表
     */
    public Observable<List<Conversation>> getConversationList() {

        // Newest message time first, so the latest conversation heads the list.
        RxQuery<Conversation> rx = mSession.getConversationDao()
                .queryBuilder()
                .orderDesc(ConversationDao.Properties.MsgTime)
                .rx();
        return rx.list();
    }

    /**
     * 查询消息列表
     *
     * @param year  年 yyyy
     * @param month 月 MM
     */
    public Observable<List<MessageBean>> getMessages(String year, String month) {
        // With year as yyyy and month as MM, begin becomes yyyy-MM-01 00:00:00. Month must have
        // two digits, or the first ten characters below would not be the day.
        String begin = year + "-" + month + "-01 00:00:00";
        // Message times are "yyyy-MM-dd HH:mm" text, so they are compared by day: from the
        // month's first day up to the next month's.
        String end = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE)
                .format(TimeFormat.addMonth(TimeFormat.str2Date(begin), 1));
        // Text comparison works because a shorter prefix sorts first. A time on the month's first
        // day is not below that day's ten-character text, and any time on the next month's first
        // day sorts above end, so the range is the whole month and nothing more.
        RxQuery<MessageBean> rx = mSession.getMessageBeanDao()
                .queryBuilder()
                .where(MessageBeanDao.Properties.MsgTime.ge(begin.substring(0, 10)),
                        MessageBeanDao.Properties.MsgTime.lt(end))
                .rx();
        return rx.list();
    }

    /**
     * 批量删除消息
     */
    public Observable<Void> deleteMessageByPhone(List<MessageBean> list) {
        // All listed messages are deleted in one transaction.
        return mSession.getMessageBeanDao()
                .rx()
                .deleteInTx(list);

    }

    /**
     * 删除会话
     */
    public Observable<Void> deleteConversation(Conversation conversation) {

        return this.mSession.getConversationDao().rx().delete(conversation);
    }

    /**
     * 删除全部数据
     */
    public void deleteDataBase() {
        //删除全部会话和消息
        mSession.getConversationDao().deleteAll();
        // Both deleteAll calls run directly on the caller's thread, each as its own statement
        // rather than in a shared transaction.
        mSession.getMessageBeanDao().deleteAll();
    }

}
