/*
 * Keeps a local SQLite cache of the parent account, the linked children, per-child statistics and
 * knowledge points, cached JSON replies, and feedback threads. getInstance supplies one helper,
 * and onCreate builds the tables. openDatabase must then run, because every save and query method
 * works on the static database field it sets. Most save methods replace rather than merge: they
 * look up rows by key, delete any match, then insert through insertRow. Query methods return "",
 * null or an empty list when nothing matches.
 */
package com.dorvobex.zhishidituparent.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import com.dorvobex.zhishidituparent.bean.Child;
import com.dorvobex.zhishidituparent.bean.FeedBackInfo;
import com.dorvobex.zhishidituparent.bean.FeedBackListData;
import com.dorvobex.zhishidituparent.bean.FirstPageData;
import com.dorvobex.zhishidituparent.bean.LoginData;

import java.util.ArrayList;
import java.util.List;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static int DATABASE_VERSION = 1;
    private static String DATABASE_NAME = "zhishidata.db";
    /**
     * Each row links one parent to one child. contactTime is what queryChildren sorts by, newest
     * first.
     */
    private static String CREATE_CHILD_LIST = "create table  if not exists ChildList(\"parentId\" text,"
            + "\"childLoginId\" text,"
            + "\"childId\" text,"
            + "\"childName\"text,"
            + "\"contactTime\"datetext,"
            + "primary key (\"parentId\",\"childId\",\"childLoginId\"))";
    private static String CREATE_CHILDREN = "create table  if not exists Children(\"childId\" text,"
            + "\"qiandaoNum\" text,"
            + "\"lastTimeLogin\"datetext,"
            + "\"shipingNum\"text,"
            + "\"lianxiNum\"text,"
            + "\"nengldNum\"text,"
            + "primary key (\"childId\"))";
    /**
     * orderId holds each point's position in the list given to saveKnowledgePoints, so one child's
     * points stay unique by position, and queryKnowledgePoints sorts by it.
     */
    private static String CREATE_KNOWLEDGE = "create table  if not exists ZhiShiDian(\"childId\" text,"
            + "\"zhishidian\" text,"
            + "\"orderId\" text,"
            + "primary key (\"childId\",\"orderId\"))";

    /**
     * type lets one child hold several progress JSON payloads. saveProgressJson and
     * queryProgressJson each address a single (childId, type) row.
     */
    private static String CREATE_PROGRESS = "create table  if not exists JinDu(\"childId\" text,"
            + "\"jsonString\" text,"
            + "\"type\" text,"
            + "primary key (\"childId\",\"type\"))";

    private static String CREATE_PRODUCT = "create table if not exists Product(\"childId\" text,"
            + "\"jsonString\" text,"
            + "primary key (\"childId\"))";

    /**
     * Holds one cached JSON string per child and grade, subject and version combination.
     */
    private static String CREATE_SUBJECT_INFO = "create table if not exists SubjectInfo(\"childId\" text,"
            + "\"GradeId\" text,"
            + "\"SubjectId\" text,"
            + "\"VersionId\" text,"
            + "\"jsonString\" text,"
            + "primary key (\"childId\",\"GradeId\",\"SubjectId\",\"VersionId\"))";
    /**
     * saveParent stores the PBKDF2 digest from passwordDigest in the password column, not the
     * typed password.
     */
    private static String CREATE_USER = "create table  if not exists User(\"loginId\" text,"
            + "\"parentId\" text,"
            + "\"parentName\" text,"
            + "\"password\" text,"
            + "\"Role\" text,"
            + "\"phoneNum\" text,"
            + "primary key (\"loginId\",\"parentId\"))";

    private static String DROP_USER = "drop table  if  exists User";
    private static String CREATE_REPORT_INFO = "create table  if not exists ReportInfo(\"childId\" text,"
            + "\"jsonString\" text,"
            + "primary key (\"childId\"))";

    /**
     * reply holds the isDeal flag and isRead holds the isReaded flag, both as decimal strings that
     * querySuggests parses back with Integer.parseInt. The key names SuggestId, which resolves to
     * the suggestId column because SQLite column names are case-insensitive.
     */
    private static String CREATE_SUGGEST = "create table  if not exists Suggest(\"parentId\" text,"
            + "\"suggestId\" text,"
            + "\"content\" text,"
            + "\"time\" datetext,"
            + "\"createtime\" datetext,"
            + "\"reply\" text,"
            + "\"isRead\" text,"
            + "primary key (\"parentId\",\"SuggestId\"))";

    /**
     * time is part of the key, so two detail entries of one thread with the same time string
     * clash, and the second insert fails.
     */
    private static String CREATE_SUGGEST_DETAIL = "create table  if not exists SuggestDetail(\"parentId\" text,"
            + "\"parentName\" text,"
            + "\"suggestId\" text,"
            + "\"content\" text,"
            + "\"time\" datetext,"
            + "\"imgurl\" text,"
            + "primary key (\"parentId\",\"SuggestId\",\"time\"))";
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static DatabaseHelper instance = null;
    /**
     * Shared by every helper instance and null until openDatabase runs. While it is null, the
     * methods guarded by a null check do nothing and insertRow returns 0. The other methods call
     * rawQuery on it directly.
     */
    public static SQLiteDatabase database = null;

    /**
     * Runs only when the database file does not yet exist. Every statement uses "if not exists",
     * so the order of creation does not matter.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_CHILD_LIST);
        sqLiteDatabase.execSQL(CREATE_CHILDREN);
        sqLiteDatabase.execSQL(CREATE_KNOWLEDGE);
        sqLiteDatabase.execSQL(CREATE_PROGRESS);
        sqLiteDatabase.execSQL(CREATE_USER);
        sqLiteDatabase.execSQL(CREATE_PRODUCT);
        sqLiteDatabase.execSQL(CREATE_SUBJECT_INFO);
        sqLiteDatabase.execSQL(CREATE_REPORT_INFO);
        sqLiteDatabase.execSQL(CREATE_SUGGEST);
        sqLiteDatabase.execSQL(CREATE_SUGGEST_DETAIL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * getReadableDatabase normally returns a writable handle and falls back to read-only only when
     * the storage cannot be written. The save methods rely on it being writable.
     */
    public void openDatabase() {
        database = getReadableDatabase();
    }

    /**
     * Creates the helper on the first call. Later calls return the same helper and ignore the
     * context passed in.
     */
    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    /**
     * columns and values are parallel arrays, and values must be at least as long as columns, or
     * the loop throws ArrayIndexOutOfBoundsException. Returns 0 when no database is open.
     * Otherwise it returns the row id from SQLiteDatabase.insert, or -1 when the insert fails, for
     * example on a primary-key clash.
     */
    public long insertRow(String table, String[] columns, String[] values) {
        ContentValues cv = new ContentValues();
        for (int i = 0; i < columns.length; i++) {
            cv.put(columns[i], values[i]);
        }
        long cn = 0;
        if (database != null) {
            cn = database.insert(table, null, cv);
        }
        return cn;
    }

    /** 本地只存密码的摘要（PBKDF2，以登录名为盐）；脱机登录时比对所输密码的摘要 */
    public static String passwordDigest(String loginId, String password) {
        // Runs 10000 rounds of PBKDF2 with HmacSHA1, salted by the UTF-8 bytes of loginId, and
        // derives 256 bits. Those 32 bytes become a 44-character Base64 string with no line
        // breaks. The same loginId and password always give the same string, which is what lets an
        // offline login compare digests.
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), loginId.getBytes("UTF-8"), 10000, 256);
            return Base64.encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded(), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure surfaces as an unchecked IllegalStateException, including the
            // NullPointerException from a null loginId or password.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns null when no database is open or no row matches. If several rows share the loginId,
     * the last one read wins. The password set on the result is the stored digest, so a caller
     * must compare it with passwordDigest of the entered password.
     */
    public LoginData.ParentInfo findParentByLoginId(String loginId){
        LoginData.ParentInfo parent = null;
        if (database != null) {
            Cursor cursor = database.rawQuery("select * from User where loginId=?", new String[]{loginId});
            while (cursor.moveToNext()) {
                String parentId = cursor.getString(cursor.getColumnIndex("parentId"));
                String id = cursor.getString(cursor.getColumnIndex("loginId"));
                String password = cursor.getString(cursor.getColumnIndex("password"));
                String parentName = cursor.getString(cursor.getColumnIndex("parentName"));
                String role = cursor.getString(cursor.getColumnIndex("Role"));
                parent = new LoginData.ParentInfo(parentId, parentName, id, role);
                parent.setPassword(password);
            }
            cursor.close();
        }
        return parent;
    }

    /**
     * Returns the JSON cached under the exact four-part key, or "" when nothing is stored. If
     * several rows match, the last one read wins.
     */
    public String querySubjectJson(String childId,String gradeId,
                                   String subjectId,String versionId){
        Cursor cursor = database.rawQuery("select * from SubjectInfo where childId=? " +
                        "and GradeId=? and " +
                        "SubjectId=? and VersionId=?"
                ,
                new String[]{childId,gradeId,subjectId,versionId});
        String jsonString = "";
        if (cursor != null) {
            while (cursor.moveToNext()) {
                jsonString = cursor.getString(cursor.getColumnIndex("jsonString"));
            }
        }
        cursor.close();
        return jsonString;
    }

    /**
     * Replaces the cached JSON for this key. Any existing row is deleted first, so the insert does
     * not clash with the primary key.
     */
    public void saveSubjectInfo(String childId,String gradeId,
                                String subjectId,String versionId,String jsonString){
        Cursor cursor = database.rawQuery("select * from SubjectInfo where childId=? " +
                        "and GradeId=? and " +
                        "SubjectId=? and VersionId=? "
                ,
                new String[]{childId,gradeId,subjectId,versionId});
        if(cursor.getCount()!=0){
            database.execSQL("delete from SubjectInfo  where childId=? " +
                            "and GradeId=? and " +
                            "SubjectId=? and VersionId=? "
                    ,
                    new String[]{childId,gradeId,subjectId,versionId});
        }
        insertRow("SubjectInfo", new String[]{"childId","GradeId","SubjectId","VersionId","jsonString"},
                new String[]{childId,gradeId,subjectId,versionId, jsonString});
        cursor.close();
    }

    /**
     * Replaces every User row with this parentId by a single row whose password column holds
     * passwordDigest(loginName, password). Does nothing when no database is open.
     */
    public void saveParent(LoginData.ParentInfo parent){
        if (database != null) {
            Cursor cursor = database.rawQuery("select * from User where parentId=?",
                    new String[]{parent.getParentId()});
            if(cursor.getCount()!=0){
                database.execSQL("delete from User where parentId=?",
                        new String[]{parent.getParentId()});
            }
            insertRow("User", new String[]{"loginId","parentId","parentName","password","Role","phoneNum"},
                    new String[]{parent.getParentLoginName(), parent.getParentId(), parent.getParentRealName(),
                            passwordDigest(parent.getParentLoginName(), parent.getPassword()), parent.getParentType(), parent.getMobilePhone()});
            cursor.close();
            // Clears all ChildList rows of this parent. After each saveParent, the linked children
            // must be saved again through saveChildContact.
            deleteChildrenByParent(parent.getParentId());
        }
    }

    /**
     * Counts are written with String.valueOf, so 12 join days are stored as "12".
     * queryFirstPageInfo parses them back with Integer.parseInt. The child's knowledge points are
     * replaced in the same call.
     */
    public void saveFirstPageInfo(String childId, FirstPageData.FirstPageInfo firstPageInfo){
        Cursor cursor = database.rawQuery("select * from Children where childId=? ",
                new String[]{childId});
        if(cursor.getCount()!=0){
            database.execSQL("delete from Children  where childId=?",
                    new String[]{childId});
        }
        insertRow("Children", new String[]{"childId","qiandaoNum","lastTimeLogin","shipingNum","lianxiNum","nengldNum"},
                new String[]{childId,String.valueOf(firstPageInfo.getJoinDays()),firstPageInfo.getLastLoginTimeString(),
                        String.valueOf(firstPageInfo.getVideoNum()),String.valueOf(firstPageInfo.getQuesiontNum()),String.valueOf(firstPageInfo.getEnergyPoint())});
        saveKnowledgePoints(childId, firstPageInfo.getKnowledgePointList());
        cursor.close();
    }

    /**
     * The existence check reads ChildList by parentId and childId. With no match, a new row goes
     * into table. Otherwise contactTime and childName are updated in table for that pair. Does
     * nothing when no database is open.
     */
    public void saveChildContact(String table, LoginData.ChildrenInfo children, String parentId){
        if (database != null) {
            Cursor cursor = database.rawQuery("select * from ChildList where parentId=? and childId=?",
                    new String[]{parentId,children.getId()});
            if(cursor.getCount()==0){
                insertRow(table, new String[]{"parentId","childLoginId","childId","childName","contactTime"},
                        new String[]{parentId,children.getLoginName(),children.getId(), children.getRealName(), children.getUnionTime()});
            }else{
                String sql="update "+table+" set contactTime=?,childName=? where  childId=?and parentId=?";
                database.execSQL(sql, new String[]{children.getUnionTime(),children.getRealName(), children.getId(),parentId});
            }
            cursor.close();
        }
    }

    public void deleteChildContact(String parentId,String childId){
        if (database != null) {
            database.execSQL("delete from ChildList where parentId=? and childId=?",
                    new String[]{parentId,childId});
        }
    }

    /**
     * Uses the same delete-then-insert replacement as the other caches, keyed by childId and type.
     */
    public void saveProgressJson(String childId, String jsonString,String type){

        Cursor cursor = database.rawQuery("select * from JinDu where childId=? and type=?",
                new String[]{childId,type});
        if(cursor.getCount()!=0){
            database.execSQL("delete from JinDu  where childId=? and type=?",
                    new String[]{childId,type});
        }
        insertRow("JinDu", new String[]{"childId","jsonString","type"}, new String[]{childId,jsonString,String.valueOf(type)});
        cursor.close();
    }


    /**
     * Appends one row per entry without deleting first. An entry whose (parentId, suggestId, time)
     * already exists makes insert return -1, so the row stored earlier stays unchanged. Rows are
     * written through the static instance.
     */
    public void saveSuggestDetails(String parentId,String suggestId,List<FeedBackInfo> details){
        for(int i=0;i<details.size();i++){
            FeedBackInfo feedBackInfo = details.get(i);
            instance.insertRow("SuggestDetail", new String[]{"parentId","parentName","suggestId","content","time","imgurl"},
                    new String[]{parentId,feedBackInfo.getCreateUserLoginName(),suggestId, feedBackInfo.getFeedbackQuestionTextContent(),
                            feedBackInfo.getCreateDateString(),feedBackInfo.getFeedbackQuestionImagesPath()});
        }

    }

    /**
     * For each feedback item, deletes any row with the same parentId and id, then inserts the new
     * one. Saving a list again refreshes matching threads and leaves the others in place.
     */
    public void saveSuggests(String parentId,List<FeedBackListData.Feedback> suggests){
        for(int i=0;i<suggests.size();i++){
            FeedBackListData.Feedback feedBackInfo = suggests.get(i);
            Cursor cursor = database.rawQuery("select * from Suggest where parentId=? and suggestId=?",
                    new String[]{parentId,feedBackInfo.getId()});
            if(cursor!=null && cursor.getCount()>0){
                database.execSQL("delete from Suggest where parentId=? and suggestId=?",
                        new String[]{parentId,feedBackInfo.getId()});
            }
            cursor.close();
            instance.insertRow("Suggest", new String[]{"parentId","suggestId","content","time","createtime","reply","isRead"},
                    new String[]{parentId,feedBackInfo.getId(), feedBackInfo.getFeedbackQuestionTextContent(),
                            feedBackInfo.getFeedbackDateFinalString(),feedBackInfo.getCreateDateString(),String.valueOf(feedBackInfo.getIsDeal()),String.valueOf(feedBackInfo.getIsReaded())});
        }

    }

    /**
     * Returns the progress JSON for this child and type, or "" when nothing is stored.
     */
    public String queryProgressJson(String childId,String type){
        Cursor cursor = database.rawQuery("select * from JinDu where childId=? and type=?",
                new String[]{childId,type});
        String jsonString = "";
        if (cursor != null) {
            while (cursor.moveToNext()) {
                jsonString = cursor.getString(cursor.getColumnIndex("jsonString"));
            }
        }
        cursor.close();
        return jsonString;
    }

    /**
     * Replaces all knowledge points of the child. Each point's list index becomes its orderId, so
     * the third point is stored with "2". An empty list just clears the child's points.
     */
    public void saveKnowledgePoints(String childId, List<FirstPageData.Knowledge> knowledges){
        Cursor cursor = database.rawQuery("select * from ZhiShiDian where childId=? ",
                new String[]{childId});
        if(cursor.getCount()!=0){
            database.execSQL("delete from ZhiShiDian  where childId=?",
                    new String[]{childId});
        }
        for(int i=0;i<knowledges.size();i++) {
            insertRow("ZhiShiDian", new String[]{"childId","zhishidian", "orderId"},
                    new String[]{childId, knowledges.get(i).getKpName(), String.valueOf(i)});
        }
        cursor.close();
    }




    /**
     * Returns feedback newest first by the time column, compared as text. reply and isRead must
     * hold integer strings, or Integer.parseInt throws NumberFormatException.
     */
    public List<FeedBackListData.Feedback> querySuggests(String parentId){
        List<FeedBackListData.Feedback> suggests = new ArrayList<>();
        Cursor cursor = database.rawQuery("select * from Suggest where parentId=? order by time desc",
                new String[]{parentId});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String suggestId = cursor.getString(cursor.getColumnIndex("suggestId"));
                String content = cursor.getString(cursor.getColumnIndex("content"));
                String time = cursor.getString(cursor.getColumnIndex("time"));
                String createtime = cursor.getString(cursor.getColumnIndex("createtime"));
                String reply = cursor.getString(cursor.getColumnIndex("reply"));
                String isRead = cursor.getString(cursor.getColumnIndex("isRead"));
                FeedBackListData.Feedback info = new FeedBackListData.Feedback();
                info.setFeedbackQuestionTextContent(content);
                info.setId(suggestId);
                info.setFeedbackDateFinalString(time);
                info.setCreateDateString(createtime);
                info.setIsDeal(Integer.parseInt(reply));
                info.setIsReaded(Integer.parseInt(isRead));
                suggests.add(info);
            }
        }
        cursor.close();
        return suggests;
    }

    public void saveProductJson(String childId, String jsonString){
        Cursor cursor = database.rawQuery("select * from Product where childId=? ",
                new String[]{childId});
        if(cursor.getCount()!=0){
            database.execSQL("delete from Product  where childId=?",
                    new String[]{childId});
        }
        insertRow("Product", new String[]{"childId","jsonString"}, new String[]{childId,jsonString});
        cursor.close();
    }

    /**
     * Returns the cached product JSON for the child, or "" when nothing is stored.
     */
    public String queryProductJson(String childId){
        Cursor cursor = database.rawQuery("select * from Product where childId=?",
                new String[]{childId});
        String jsonString = "";
        if (cursor != null) {
            while (cursor.moveToNext()) {
                jsonString = cursor.getString(cursor.getColumnIndex("jsonString"));
            }
        }
        cursor.close();
        return jsonString;
    }

    public void saveReportJson(String childId, String jsonString){
        Cursor cursor = database.rawQuery("select * from ReportInfo where childId=?",
                new String[]{childId});
        if(cursor.getCount()!=0){
            database.execSQL("delete from ReportInfo  where childId=?",
                    new String[]{childId});
        }
        insertRow("ReportInfo", new String[]{"childId","jsonString"},
                new String[]{childId,jsonString});
        cursor.close();
    }

    /**
     * Returns the cached report JSON for the child, or "" when nothing is stored.
     */
    public String queryReportJson(String childId){
        Cursor cursor = database.rawQuery("select * from ReportInfo where childId=?",
                new String[]{childId});
        String jsonString = "";
        if (cursor != null) {
            while (cursor.moveToNext()) {
                jsonString = cursor.getString(cursor.getColumnIndex("jsonString"));
            }
        }
        cursor.close();
        return jsonString;
    }

    /**
     * Returns null when the child has no row. Each count column goes through Integer.parseInt, so
     * a missing or non-numeric value throws. The knowledge points come from a second query.
     */
    public FirstPageData.FirstPageInfo queryFirstPageInfo(String childId) {
        FirstPageData.FirstPageInfo pageInfo=null;
        Cursor cursor = database.rawQuery("select * from Children where childId=? ",
                new String[]{childId});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String qiandaoNum = cursor.getString(cursor.getColumnIndex("qiandaoNum"));
                String lastTimeLogin = cursor.getString(cursor.getColumnIndex("lastTimeLogin"));
                String shipingNum = cursor.getString(cursor.getColumnIndex("shipingNum"));
                String lianxiNum = cursor.getString(cursor.getColumnIndex("lianxiNum"));
                String nengldNum = cursor.getString(cursor.getColumnIndex("nengldNum"));
                pageInfo = new FirstPageData.FirstPageInfo(Integer.parseInt(qiandaoNum),Integer.parseInt(lianxiNum)
                        ,Integer.parseInt(shipingNum),Integer.parseInt(nengldNum),
                        lastTimeLogin,queryKnowledgePoints(childId));
            }
        }
        cursor.close();
        return pageInfo;
    }

    /**
     * Returns points in orderId order, compared as text. Only kpName is restored on each
     * Knowledge.
     */
    public List<FirstPageData.Knowledge> queryKnowledgePoints(String childId) {
        Cursor cursor = database.rawQuery("select * from ZhiShiDian where childId=? order by orderId asc",
                new String[]{childId});
        List<FirstPageData.Knowledge> knowledges = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String zhishidian = cursor.getString(cursor.getColumnIndex("zhishidian"));
                FirstPageData.Knowledge knowledge = new FirstPageData.Knowledge();
                knowledge.setKpName(zhishidian);
                knowledges.add(knowledge);
            }
        }

        cursor.close();
        return knowledges;
    }

    /**
     * Returns one thread's entries oldest first by the time column, with the image path set on
     * each FeedBackInfo.
     */
    public List<FeedBackInfo> querySuggestDetails(String parentId,String suggestId){
        List<FeedBackInfo> details = new ArrayList<>();
        Cursor cursor = database.rawQuery("select * from SuggestDetail where parentId=? and suggestId=? order by time asc",
                new String[]{parentId,suggestId});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String parentName = cursor.getString(cursor.getColumnIndex("parentName"));
                String content = cursor.getString(cursor.getColumnIndex("content"));
                String time = cursor.getString(cursor.getColumnIndex("time"));
                String imgurl = cursor.getString(cursor.getColumnIndex("imgurl"));
                FeedBackInfo info = new FeedBackInfo(parentName, time,content);
                info.setFeedbackQuestionImagesPath(imgurl);
                details.add(info);
            }
        }
        cursor.close();
        return details;
    }


    /**
     * Lists the children linked to parentId, most recent contactTime first. Returns an empty list
     * when no database is open.
     */
    public List<Child> queryChildren(String parent,String parentId){
        List<Child> children = new ArrayList<>();
        if (database != null) {
            Cursor cursor = database.rawQuery("select * from ChildList where parentId=? order by contactTime DESC",
                    new String[]{parentId});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String loginName = cursor.getString(cursor.getColumnIndex("childLoginId"));
                    String userId = cursor.getString(cursor.getColumnIndex("childId"));
                    String realName = cursor.getString(cursor.getColumnIndex("childName"));
                    String unionTime = cursor.getString(cursor.getColumnIndex("contactTime"));
                    children.add(new Child(realName, userId, loginName, 0, unionTime));
                }
            }
            cursor.close();
        }
        return children;
    }

    /**
     * Removes every child link of this parent. saveParent calls this after rewriting the parent
     * row.
     */
    public void deleteChildrenByParent(String parentId){
        if (database != null) {
            database.execSQL("delete from ChildList where parentId=?",
                    new String[]{parentId});
        }
    }
}
