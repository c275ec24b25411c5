package com.valvovik.football.im.model.repository;

import com.example.skn.framework.base.BaseApplication;
import com.valvovik.football.im.model.DaoMaster;
import com.valvovik.football.im.model.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the chat database once for the whole app and hands out its single DaoSession.
 */
public class DaoDbHelper {

    private static final String DB_NAME = "im_chat.db";

    private static volatile DaoDbHelper sInstance;

    private final DaoSession mSession;

    /**
     * Needs the application, so it must not run before Application.onCreate.
     */
    private DaoDbHelper() {
        DaoMaster.DevOpenHelper openHelper = new DaoMaster.DevOpenHelper(BaseApplication.getApp(), DB_NAME);
        Database db = openHelper.getWritableDb();
        mSession = new DaoMaster(db).newSession();
    }

    public static DaoDbHelper getInstance() {
        if (sInstance == null) {
            synchronized (DaoDbHelper.class) {
                if (sInstance == null) {
                    sInstance = new DaoDbHelper();
                }
            }
        }
        return sInstance;
    }

    public DaoSession getSession() {
        return mSession;
    }
}
