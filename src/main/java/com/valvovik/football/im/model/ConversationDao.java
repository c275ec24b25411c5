/*
 * Maps Conversation entities to rows of the CONVERSATION table for greenDAO. Properties gives each
 * column's ordinal and name, createTable and dropTable issue the DDL, bindValues fills insert and
 * update statements, and readKey and readEntity rebuild entities from a cursor. The property
 * ordinals, the column order in CREATE TABLE, the 1-based bind indexes and the cursor offsets must
 * all agree: the bind index is ordinal + 1 and the cursor index is offset + ordinal. DaoMaster
 * creates and drops this table together with MESSAGE_BEAN.
 */
package com.valvovik.football.im.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valvovik.football.cache.Conversation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONVERSATION", written the way greenDAO's generator writes it.
 */
public class ConversationDao extends AbstractDao<Conversation, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable; renaming one means renaming
     * all three.
     */
    public static final String TABLENAME = "CONVERSATION";

    /**
     * Properties of entity Conversation. Can be used for QueryBuilder and for referencing column
     * names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (flag true), stored in SQLite's "_id" column; new
         * properties must take the next ordinal and get matching code in every method below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgType = new Property(1, String.class, "msgType", false, "MSG_TYPE");
        public final static Property MsgTime = new Property(2, String.class, "msgTime", false, "MSG_TIME");
        public final static Property LastMsgText = new Property(3, String.class, "lastMsgText", false, "LAST_MSG_TEXT");
        /**
         * The only primitive property, so its column is NOT NULL, it is bound on every write and
         * it is read without a null check.
         */
        public final static Property NewMessageCount = new Property(4, int.class, "newMessageCount", false, "NEW_MESSAGE_COUNT");
        public final static Property NickName = new Property(5, String.class, "nickName", false, "NICK_NAME");
        public final static Property Image = new Property(6, String.class, "image", false, "IMAGE");
        public final static Property Phone = new Property(7, String.class, "phone", false, "PHONE");
        public final static Property UserId = new Property(8, String.class, "userId", false, "USER_ID");
    }

    public ConversationDao(DaoConfig config) {
        super(config);
    }

    public ConversationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, as DaoMaster.OpenHelper.onCreate passes, an existing table makes
        // execSQL throw; with true the statement does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on "_id" lets SQLite pick a key when an entity is inserted with a null id;
        // NEW_MESSAGE_COUNT is NOT NULL to match the int field.
        db.execSQL("CREATE TABLE " + constraint + "\"CONVERSATION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MSG_TYPE\" TEXT," + // 1: msgType
                "\"MSG_TIME\" TEXT," + // 2: msgTime
                "\"LAST_MSG_TEXT\" TEXT," + // 3: lastMsgText
                "\"NEW_MESSAGE_COUNT\" INTEGER NOT NULL ," + // 4: newMessageCount
                "\"NICK_NAME\" TEXT," + // 5: nickName
                "\"IMAGE\" TEXT," + // 6: image
                "\"PHONE\" TEXT," + // 7: phone
                "\"USER_ID\" TEXT);"); // 8: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, as DevOpenHelper passes on upgrade, a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONVERSATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Conversation entity) {
        // greenDAO reuses compiled statements, and null fields below are skipped rather than
        // bound, so without this reset a null field would keep the previous entity's value instead
        // of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite assigns a new key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(2, msgType);
        }
        String msgTime = entity.getMsgTime();
        if (msgTime != null) {
            // Example: msgTime has ordinal 2, so it binds at index 3.
            stmt.bindString(3, msgTime);
        }
        String lastMsgText = entity.getLastMsgText();
        if (lastMsgText != null) {
            stmt.bindString(4, lastMsgText);
        }
        // Always bound; a count of 0 is written as 0, never NULL.
        stmt.bindLong(5, entity.getNewMessageCount());
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(6, nickName);
        }
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(7, image);
        }
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(8, phone);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(9, userId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw SQLiteStatement; the two must be
     * changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Conversation entity) {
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
        String lastMsgText = entity.getLastMsgText();
        if (lastMsgText != null) {
            stmt.bindString(4, lastMsgText);
        }
        stmt.bindLong(5, entity.getNewMessageCount());
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(6, nickName);
        }
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(7, image);
        }
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(8, phone);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(9, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's _id column; a NULL there yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Conversation readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinal order; with offset 0, column 4 is newMessageCount, read with
        // getInt and no null check.
        Conversation entity = new Conversation( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // msgType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // msgTime
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lastMsgText
                cursor.getInt(offset + 4), // newMessageCount
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nickName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // image
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // phone
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // userId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Conversation entity, int offset) {
        // Overwrites an existing instance in place with the same index mapping as the constructing
        // overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMsgTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLastMsgText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNewMessageCount(cursor.getInt(offset + 4));
        entity.setNickName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(Conversation entity, long rowId) {
        // Writes the row id SQLite returned into the entity so later updates and deletes find its
        // row; a first insert into an empty table gives rowId 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Conversation entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Conversation entity) {
        // Unlike getKey this dereferences the entity, so a null argument throws
        // NullPointerException; false means the entity has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh these entities.
        return true;
    }

}
