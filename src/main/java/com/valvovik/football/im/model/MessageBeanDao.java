/*
 * Maps MessageBean entities to rows of the MESSAGE_BEAN table for greenDAO, in the same scheme as
 * ConversationDao. Properties holds eleven columns, ten of them nullable text or key columns plus
 * the NOT NULL IS_SHIELD integer at the end. createTable and dropTable issue the DDL, bindValues
 * writes an entity into a statement, readEntity reads one back from a cursor, and
 * updateKeyAfterInsert stores the generated id. Every method depends on the same order: bind index
 * = ordinal + 1, cursor index = offset + ordinal.
 */
package com.valvovik.football.im.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valvovik.football.cache.MessageBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE_BEAN", written the way greenDAO's generator writes it.
 */
public class MessageBeanDao extends AbstractDao<MessageBean, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "MESSAGE_BEAN";

    /**
     * Properties of entity MessageBean. Can be used for QueryBuilder and for referencing column
     * names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key in SQLite's "_id" column; other ordinals must stay in step
         * with the column order in createTable and with every bind and cursor index below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgType = new Property(1, String.class, "msgType", false, "MSG_TYPE");
        public final static Property MsgTime = new Property(2, String.class, "msgTime", false, "MSG_TIME");
        public final static Property MsgText = new Property(3, String.class, "msgText", false, "MSG_TEXT");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property CommonPhone = new Property(5, String.class, "commonPhone", false, "COMMON_PHONE");
        public final static Property NickName = new Property(6, String.class, "nickName", false, "NICK_NAME");
        public final static Property PlayerPhoto = new Property(7, String.class, "playerPhoto", false, "PLAYER_PHOTO");
        public final static Property PlayerId = new Property(8, String.class, "playerId", false, "PLAYER_ID");
        public final static Property UserId = new Property(9, String.class, "userId", false, "USER_ID");
        /**
         * The only primitive property and the last column: bound on every write, read without a
         * null check, and NOT NULL in the table.
         */
        public final static Property IsShield = new Property(10, int.class, "isShield", false, "IS_SHIELD");
    }

    public MessageBeanDao(DaoConfig config) {
        super(config);
    }

    public MessageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, as DaoMaster.OpenHelper.onCreate passes, an existing table makes
        // execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // A new column must be added here, in Properties, in both bindValues overloads and in both
        // readEntity methods at the same position, or values land in the wrong columns.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MSG_TYPE\" TEXT," + // 1: msgType
                "\"MSG_TIME\" TEXT," + // 2: msgTime
                "\"MSG_TEXT\" TEXT," + // 3: msgText
                "\"PHONE\" TEXT," + // 4: phone
                "\"COMMON_PHONE\" TEXT," + // 5: commonPhone
                "\"NICK_NAME\" TEXT," + // 6: nickName
                "\"PLAYER_PHOTO\" TEXT," + // 7: playerPhoto
                "\"PLAYER_ID\" TEXT," + // 8: playerId
                "\"USER_ID\" TEXT," + // 9: userId
                "\"IS_SHIELD\" INTEGER NOT NULL );"); // 10: isShield
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, as DevOpenHelper passes on upgrade, a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageBean entity) {
        // Clearing first matters because null fields below are skipped rather than bound;
        // otherwise a reused statement would keep the previous message's value in that slot.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 NULL so SQLite's AUTOINCREMENT assigns the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(2, msgType);
        }
        String msgTime = entity.getMsgTime();
        if (msgTime != null) {
            stmt.bindString(3, msgTime);
        }
        String msgText = entity.getMsgText();
        if (msgText != null) {
            stmt.bindString(4, msgText);
        }
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
        String commonPhone = entity.getCommonPhone();
        if (commonPhone != null) {
            // commonPhone has ordinal 5, so it binds at index 6; each field sits one above its
            // ordinal.
            stmt.bindString(6, commonPhone);
        }
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(7, nickName);
        }
        String playerPhoto = entity.getPlayerPhoto();
        if (playerPhoto != null) {
            stmt.bindString(8, playerPhoto);
        }
        String playerId = entity.getPlayerId();
        if (playerId != null) {
            stmt.bindString(9, playerId);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(10, userId);
        }
        // isShield has ordinal 10 and binds at index 11, the last slot; a value of 0 is stored as
        // 0, not NULL.
        stmt.bindLong(11, entity.getIsShield());
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw SQLiteStatement; keep both in
     * step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(2, msgType);
        }
        String msgTime = entity.getMsgTime();
        if (msgTime != null) {
            stmt.bindString(3, msgTime);
        }
        String msgText = entity.getMsgText();
        if (msgText != null) {
            stmt.bindString(4, msgText);
        }
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
        String commonPhone = entity.getCommonPhone();
        if (commonPhone != null) {
            stmt.bindString(6, commonPhone);
        }
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(7, nickName);
        }
        String playerPhoto = entity.getPlayerPhoto();
        if (playerPhoto != null) {
            stmt.bindString(8, playerPhoto);
        }
        String playerId = entity.getPlayerId();
        if (playerId != null) {
            stmt.bindString(9, playerId);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(10, userId);
        }
        stmt.bindLong(11, entity.getIsShield());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of the _id column; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MessageBean readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinal order; with offset 0 the last one reads isShield from column 10
        // with getInt, with no null check because the column is NOT NULL.
        MessageBean entity = new MessageBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // msgType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // msgTime
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // msgText
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // commonPhone
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nickName
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // playerPhoto
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // playerId
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // userId
                cursor.getInt(offset + 10) // isShield
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MessageBean entity, int offset) {
        // Fills an existing instance in place with the same offset + ordinal mapping as the
        // constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMsgTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMsgText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCommonPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNickName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPlayerPhoto(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPlayerId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUserId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsShield(cursor.getInt(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(MessageBean entity, long rowId) {
        // Copies the row id from the insert into the entity so later update and delete calls find
        // its row; the entity is changed in place and the same id is returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MessageBean entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessageBean entity) {
        // Dereferences the entity, so a null argument throws NullPointerException; false means no
        // id has been assigned yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits greenDAO's update and refresh for MessageBean.
        return true;
    }

}
