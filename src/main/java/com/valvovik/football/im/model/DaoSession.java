/*
 * Holds one greenDAO session over a database, with DAOs for the Conversation and MessageBean
 * entities. The constructor clones each DAO's config from the shared map and gives each clone an
 * identity scope of the requested type. It then builds both DAOs against this session and
 * registers them by entity class. The getters return those same two DAOs for the session's whole
 * life, and clear empties both identity scopes.
 */
package com.valvovik.football.im.model;

import com.valvovik.football.cache.Conversation;
import com.valvovik.football.cache.MessageBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig conversationDaoConfig;
    private final DaoConfig messageBeanDaoConfig;

    private final ConversationDao conversationDao;
    private final MessageBeanDao messageBeanDao;

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloned so this session's identity scope stays separate from other sessions built from
        // the same map. The map must hold an entry for this DAO class, or the clone call throws a
        // NullPointerException.
        conversationDaoConfig = daoConfigMap.get(ConversationDao.class).clone();
        conversationDaoConfig.initIdentityScope(type);

        messageBeanDaoConfig = daoConfigMap.get(MessageBeanDao.class).clone();
        messageBeanDaoConfig.initIdentityScope(type);

        conversationDao = new ConversationDao(conversationDaoConfig, this);
        messageBeanDao = new MessageBeanDao(messageBeanDaoConfig, this);

        // Registering by entity class lets the session's generic entity methods find the matching
        // DAO.
        registerDao(Conversation.class, conversationDao);
        registerDao(MessageBean.class, messageBeanDao);
    }

    /**
     * Drops only the cached entity objects; rows in the database are untouched.
     */
    public void clear() {
        conversationDaoConfig.clearIdentityScope();
        messageBeanDaoConfig.clearIdentityScope();
    }

    public ConversationDao getConversationDao() {
        return conversationDao;
    }

    public MessageBeanDao getMessageBeanDao() {
        return messageBeanDao;
    }

}
