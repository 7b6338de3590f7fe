/*
 * Converts ZxpSaveInfo objects to and from rows of one SQLite table through greenDAO's
 * AbstractDao. Each row holds a Long id in the _id column and 47 further values, all stored as
 * TEXT. The static createTable and dropTable build or remove the table and must run against the
 * database before any DAO read or write reaches it. On writes the base class passes a statement to
 * a bindValues method, which fills parameters 1 to 48; after an insert, updateKeyAfterInsert
 * copies the new row id back into the entity. On reads, readKey and both readEntity methods pull
 * values from a cursor starting at a caller-given offset, using the same fixed column order.
 */
package com.selranex.carhome.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.selranex.carhome.entity.ZxpSaveInfo;

/**
 * Maps ZxpSaveInfo objects to rows of table ZXP_SAVE_INFO, using the Long _id column as the
 * key. Four places must agree on column order: Properties, createTable, both bind methods and both
 * cursor readers. A column moved in one place but not the others silently shifts every value after
 * it into the wrong field.
 */
public class ZxpSaveInfoDao extends AbstractDao<ZxpSaveInfo, Long> {

    /**
     * The table name as a constant. createTable and dropTable repeat the name as a quoted literal
     * instead of reading this field, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "ZXP_SAVE_INFO";

    /**
     * Column descriptors for building queries, for example a where condition on Properties.Vin.
     * Each Property takes, in order, its ordinal, Java type, entity property name, primary-key
     * flag and column name. The ordinal is the zero-based position that readEntity adds to the
     * cursor offset. bindValues uses the ordinal plus one, because statement parameters start at
     * 1.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key and the only one typed Long. Its column is
         * named _id rather than the upper-cased property name that every other column uses.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * First String property: ordinal 1 maps to cursor column offset+1 and to statement
         * parameter 2. Every following entry keeps that pattern.
         */
        public final static Property Pic_101 = new Property(1, String.class, "pic_101", false, "PIC_101");
        public final static Property Pic_102 = new Property(2, String.class, "pic_102", false, "PIC_102");
        public final static Property Pic_201 = new Property(3, String.class, "pic_201", false, "PIC_201");
        public final static Property Pic_202 = new Property(4, String.class, "pic_202", false, "PIC_202");
        public final static Property Pic_301 = new Property(5, String.class, "pic_301", false, "PIC_301");
        public final static Property Pic_303 = new Property(6, String.class, "pic_303", false, "PIC_303");
        public final static Property Pic_401 = new Property(7, String.class, "pic_401", false, "PIC_401");
        public final static Property Pic_402 = new Property(8, String.class, "pic_402", false, "PIC_402");
        public final static Property Pic_403 = new Property(9, String.class, "pic_403", false, "PIC_403");
        public final static Property Pic_404 = new Property(10, String.class, "pic_404", false, "PIC_404");
        /**
         * Ordinals stay consecutive, 10 then 11, even where the digits in the property names jump
         * from 404 to 407. Only the ordinal decides the column position.
         */
        public final static Property Pic_407 = new Property(11, String.class, "pic_407", false, "PIC_407");
        public final static Property Pic_408 = new Property(12, String.class, "pic_408", false, "PIC_408");
        public final static Property Pic_409 = new Property(13, String.class, "pic_409", false, "PIC_409");
        public final static Property Pic_410 = new Property(14, String.class, "pic_410", false, "PIC_410");
        public final static Property Pic_411 = new Property(15, String.class, "pic_411", false, "PIC_411");
        public final static Property Pic_429 = new Property(16, String.class, "pic_429", false, "PIC_429");
        public final static Property Pic_430 = new Property(17, String.class, "pic_430", false, "PIC_430");
        public final static Property Pic_501 = new Property(18, String.class, "pic_501", false, "PIC_501");
        public final static Property Pic_502 = new Property(19, String.class, "pic_502", false, "PIC_502");
        public final static Property Pic_504 = new Property(20, String.class, "pic_504", false, "PIC_504");
        public final static Property Pic_601 = new Property(21, String.class, "pic_601", false, "PIC_601");
        public final static Property Pic_701 = new Property(22, String.class, "pic_701", false, "PIC_701");
        /**
         * Createtime is a String stored as TEXT, so ordering by this Property compares characters,
         * not dates or numbers. Values written in different formats therefore do not sort by time.
         */
        public final static Property Createtime = new Property(23, String.class, "createtime", false, "CREATETIME");
        public final static Property Shoptel = new Property(24, String.class, "shoptel", false, "SHOPTEL");
        public final static Property Shopid = new Property(25, String.class, "shopid", false, "SHOPID");
        public final static Property Carname = new Property(26, String.class, "carname", false, "CARNAME");
        public final static Property Partname = new Property(27, String.class, "partname", false, "PARTNAME");
        public final static Property Brandid = new Property(28, String.class, "brandid", false, "BRANDID");
        public final static Property Brandname = new Property(29, String.class, "brandname", false, "BRANDNAME");
        public final static Property Chexi = new Property(30, String.class, "chexi", false, "CHEXI");
        public final static Property Chexiname = new Property(31, String.class, "chexiname", false, "CHEXINAME");
        /**
         * Guideprice is also TEXT, so comparing or ordering on it in a query is lexicographic. "9"
         * sorts after "10" because the character '9' is greater than '1'.
         */
        public final static Property Guideprice = new Property(32, String.class, "guideprice", false, "GUIDEPRICE");
        public final static Property Xingshizheng = new Property(33, String.class, "xingshizheng", false, "XINGSHIZHENG");
        public final static Property Shopname = new Property(34, String.class, "shopname", false, "SHOPNAME");
        public final static Property Vin = new Property(35, String.class, "vin", false, "VIN");
        public final static Property Labeltype = new Property(36, String.class, "labeltype", false, "LABELTYPE");
        public final static Property Regdate = new Property(37, String.class, "regdate", false, "REGDATE");
        public final static Property Usenature = new Property(38, String.class, "usenature", false, "USENATURE");
        public final static Property Fadongji = new Property(39, String.class, "fadongji", false, "FADONGJI");
        public final static Property Gongli = new Property(40, String.class, "gongli", false, "GONGLI");
        public final static Property Yushou = new Property(41, String.class, "yushou", false, "YUSHOU");
        public final static Property Pailiang = new Property(42, String.class, "pailiang", false, "PAILIANG");
        public final static Property Jiaoqiangxian = new Property(43, String.class, "jiaoqiangxian", false, "JIAOQIANGXIAN");
        public final static Property Carno = new Property(44, String.class, "carno", false, "CARNO");
        public final static Property Remake = new Property(45, String.class, "remake", false, "REMAKE");
        public final static Property Ordertype = new Property(46, String.class, "ordertype", false, "ORDERTYPE");
        /**
         * Oldten has the last ordinal, 47, so the table has 48 columns and the bind methods end at
         * parameter 48. A new column would take ordinal 48, parameter 49 and cursor offset+48, in
         * every place that lists columns.
         */
        public final static Property Oldten = new Property(47, String.class, "oldten", false, "OLDTEN");
    }


    /**
     * Builds the DAO from a DaoConfig alone, without passing a session to the base class.
     */
    public ZxpSaveInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the single-argument constructor, but also hands the owning DaoSession to
     * AbstractDao.
     */
    public ZxpSaveInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in the IF NOT EXISTS text is needed. With ifNotExists true the SQL
        // begins CREATE TABLE IF NOT EXISTS "ZXP_SAVE_INFO" (, and without the space the words
        // would run into the quoted name. With false the prefix is empty, and execSQL fails if the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declares _id as INTEGER PRIMARY KEY, which in SQLite makes it the row id itself. An
        // insert that leaves _id NULL gets a fresh id from SQLite, and that is the value
        // updateKeyAfterInsert later receives. Every other column is nullable TEXT with no
        // default, so a Java null is stored as SQL NULL. All identifiers are double-quoted so they
        // are taken literally.
        db.execSQL("CREATE TABLE " + constraint + "\"ZXP_SAVE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PIC_101\" TEXT," + // 1: pic_101
                "\"PIC_102\" TEXT," + // 2: pic_102
                "\"PIC_201\" TEXT," + // 3: pic_201
                "\"PIC_202\" TEXT," + // 4: pic_202
                "\"PIC_301\" TEXT," + // 5: pic_301
                "\"PIC_303\" TEXT," + // 6: pic_303
                "\"PIC_401\" TEXT," + // 7: pic_401
                "\"PIC_402\" TEXT," + // 8: pic_402
                "\"PIC_403\" TEXT," + // 9: pic_403
                "\"PIC_404\" TEXT," + // 10: pic_404
                "\"PIC_407\" TEXT," + // 11: pic_407
                "\"PIC_408\" TEXT," + // 12: pic_408
                "\"PIC_409\" TEXT," + // 13: pic_409
                "\"PIC_410\" TEXT," + // 14: pic_410
                "\"PIC_411\" TEXT," + // 15: pic_411
                "\"PIC_429\" TEXT," + // 16: pic_429
                "\"PIC_430\" TEXT," + // 17: pic_430
                "\"PIC_501\" TEXT," + // 18: pic_501
                "\"PIC_502\" TEXT," + // 19: pic_502
                "\"PIC_504\" TEXT," + // 20: pic_504
                "\"PIC_601\" TEXT," + // 21: pic_601
                "\"PIC_701\" TEXT," + // 22: pic_701
                "\"CREATETIME\" TEXT," + // 23: createtime
                "\"SHOPTEL\" TEXT," + // 24: shoptel
                "\"SHOPID\" TEXT," + // 25: shopid
                "\"CARNAME\" TEXT," + // 26: carname
                "\"PARTNAME\" TEXT," + // 27: partname
                "\"BRANDID\" TEXT," + // 28: brandid
                "\"BRANDNAME\" TEXT," + // 29: brandname
                "\"CHEXI\" TEXT," + // 30: chexi
                "\"CHEXINAME\" TEXT," + // 31: chexiname
                "\"GUIDEPRICE\" TEXT," + // 32: guideprice
                "\"XINGSHIZHENG\" TEXT," + // 33: xingshizheng
                "\"SHOPNAME\" TEXT," + // 34: shopname
                "\"VIN\" TEXT," + // 35: vin
                "\"LABELTYPE\" TEXT," + // 36: labeltype
                "\"REGDATE\" TEXT," + // 37: regdate
                "\"USENATURE\" TEXT," + // 38: usenature
                "\"FADONGJI\" TEXT," + // 39: fadongji
                "\"GONGLI\" TEXT," + // 40: gongli
                "\"YUSHOU\" TEXT," + // 41: yushou
                "\"PAILIANG\" TEXT," + // 42: pailiang
                "\"JIAOQIANGXIAN\" TEXT," + // 43: jiaoqiangxian
                "\"CARNO\" TEXT," + // 44: carno
                "\"REMAKE\" TEXT," + // 45: remake
                "\"ORDERTYPE\" TEXT," + // 46: ordertype
                "\"OLDTEN\" TEXT);"); // 47: oldten
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL fails when the table is missing; with true, a missing table
        // is ignored. Dropping deletes every stored row, so a caller rebuilding the schema must
        // call createTable again before any insert or query.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZXP_SAVE_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ZxpSaveInfo entity) {
        // The same statement object can be executed for one entity after another. Clearing first
        // resets all 48 parameters to NULL, so a field that is null on this entity is written as
        // NULL instead of keeping the value bound for the previous entity.
        stmt.clearBindings();
 
        // A null id is left unbound, so parameter 1 stays NULL and an insert receives a new id
        // from SQLite. A non-null id is written as given and so targets that exact row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // The parameter index is the Property ordinal plus one: pic_101 has ordinal 1 and binds to
        // 2. A null string is skipped and relies on clearBindings to leave NULL in place.
        String pic_101 = entity.getPic_101();
        if (pic_101 != null) {
            stmt.bindString(2, pic_101);
        }
 
        String pic_102 = entity.getPic_102();
        if (pic_102 != null) {
            stmt.bindString(3, pic_102);
        }
 
        String pic_201 = entity.getPic_201();
        if (pic_201 != null) {
            stmt.bindString(4, pic_201);
        }
 
        String pic_202 = entity.getPic_202();
        if (pic_202 != null) {
            stmt.bindString(5, pic_202);
        }
 
        String pic_301 = entity.getPic_301();
        if (pic_301 != null) {
            stmt.bindString(6, pic_301);
        }
 
        String pic_303 = entity.getPic_303();
        if (pic_303 != null) {
            stmt.bindString(7, pic_303);
        }
 
        String pic_401 = entity.getPic_401();
        if (pic_401 != null) {
            stmt.bindString(8, pic_401);
        }
 
        String pic_402 = entity.getPic_402();
        if (pic_402 != null) {
            stmt.bindString(9, pic_402);
        }
 
        String pic_403 = entity.getPic_403();
        if (pic_403 != null) {
            stmt.bindString(10, pic_403);
        }
 
        String pic_404 = entity.getPic_404();
        if (pic_404 != null) {
            stmt.bindString(11, pic_404);
        }
 
        String pic_407 = entity.getPic_407();
        if (pic_407 != null) {
            stmt.bindString(12, pic_407);
        }
 
        String pic_408 = entity.getPic_408();
        if (pic_408 != null) {
            stmt.bindString(13, pic_408);
        }
 
        String pic_409 = entity.getPic_409();
        if (pic_409 != null) {
            stmt.bindString(14, pic_409);
        }
 
        String pic_410 = entity.getPic_410();
        if (pic_410 != null) {
            stmt.bindString(15, pic_410);
        }
 
        String pic_411 = entity.getPic_411();
        if (pic_411 != null) {
            stmt.bindString(16, pic_411);
        }
 
        String pic_429 = entity.getPic_429();
        if (pic_429 != null) {
            stmt.bindString(17, pic_429);
        }
 
        String pic_430 = entity.getPic_430();
        if (pic_430 != null) {
            stmt.bindString(18, pic_430);
        }
 
        String pic_501 = entity.getPic_501();
        if (pic_501 != null) {
            stmt.bindString(19, pic_501);
        }
 
        String pic_502 = entity.getPic_502();
        if (pic_502 != null) {
            stmt.bindString(20, pic_502);
        }
 
        String pic_504 = entity.getPic_504();
        if (pic_504 != null) {
            stmt.bindString(21, pic_504);
        }
 
        String pic_601 = entity.getPic_601();
        if (pic_601 != null) {
            stmt.bindString(22, pic_601);
        }
 
        String pic_701 = entity.getPic_701();
        if (pic_701 != null) {
            stmt.bindString(23, pic_701);
        }
 
        // An empty but non-null string is bound and stored as text, not as NULL, so a query
        // testing for NULL in this column does not match it.
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(24, createtime);
        }
 
        String shoptel = entity.getShoptel();
        if (shoptel != null) {
            stmt.bindString(25, shoptel);
        }
 
        String shopid = entity.getShopid();
        if (shopid != null) {
            stmt.bindString(26, shopid);
        }
 
        String carname = entity.getCarname();
        if (carname != null) {
            stmt.bindString(27, carname);
        }
 
        String partname = entity.getPartname();
        if (partname != null) {
            stmt.bindString(28, partname);
        }
 
        String brandid = entity.getBrandid();
        if (brandid != null) {
            stmt.bindString(29, brandid);
        }
 
        String brandname = entity.getBrandname();
        if (brandname != null) {
            stmt.bindString(30, brandname);
        }
 
        String chexi = entity.getChexi();
        if (chexi != null) {
            stmt.bindString(31, chexi);
        }
 
        String chexiname = entity.getChexiname();
        if (chexiname != null) {
            stmt.bindString(32, chexiname);
        }
 
        String guideprice = entity.getGuideprice();
        if (guideprice != null) {
            stmt.bindString(33, guideprice);
        }
 
        String xingshizheng = entity.getXingshizheng();
        if (xingshizheng != null) {
            stmt.bindString(34, xingshizheng);
        }
 
        String shopname = entity.getShopname();
        if (shopname != null) {
            stmt.bindString(35, shopname);
        }
 
        String vin = entity.getVin();
        if (vin != null) {
            stmt.bindString(36, vin);
        }
 
        String labeltype = entity.getLabeltype();
        if (labeltype != null) {
            stmt.bindString(37, labeltype);
        }
 
        String regdate = entity.getRegdate();
        if (regdate != null) {
            stmt.bindString(38, regdate);
        }
 
        String usenature = entity.getUsenature();
        if (usenature != null) {
            stmt.bindString(39, usenature);
        }
 
        String fadongji = entity.getFadongji();
        if (fadongji != null) {
            stmt.bindString(40, fadongji);
        }
 
        String gongli = entity.getGongli();
        if (gongli != null) {
            stmt.bindString(41, gongli);
        }
 
        String yushou = entity.getYushou();
        if (yushou != null) {
            stmt.bindString(42, yushou);
        }
 
        String pailiang = entity.getPailiang();
        if (pailiang != null) {
            stmt.bindString(43, pailiang);
        }
 
        String jiaoqiangxian = entity.getJiaoqiangxian();
        if (jiaoqiangxian != null) {
            stmt.bindString(44, jiaoqiangxian);
        }
 
        String carno = entity.getCarno();
        if (carno != null) {
            stmt.bindString(45, carno);
        }
 
        String remake = entity.getRemake();
        if (remake != null) {
            stmt.bindString(46, remake);
        }
 
        String ordertype = entity.getOrdertype();
        if (ordertype != null) {
            stmt.bindString(47, ordertype);
        }
 
        // Last binding: parameter 48 matches the 48th column. An added column must extend this
        // chain and the one in the SQLiteStatement overload identically.
        String oldten = entity.getOldten();
        if (oldten != null) {
            stmt.bindString(48, oldten);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ZxpSaveInfo entity) {
        // Repeats the same 48 bindings on Android's SQLiteStatement instead of greenDAO's
        // DatabaseStatement. Overloading picks the method by the statement type passed in. A
        // change made in only one overload would make the same entity be saved differently
        // depending on which statement type is used.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // bindLong takes a primitive long, so the Long is unboxed here. The null check above
            // prevents the NullPointerException that unboxing a null Long would throw.
            stmt.bindLong(1, id);
        }
 
        String pic_101 = entity.getPic_101();
        if (pic_101 != null) {
            stmt.bindString(2, pic_101);
        }
 
        String pic_102 = entity.getPic_102();
        if (pic_102 != null) {
            stmt.bindString(3, pic_102);
        }
 
        String pic_201 = entity.getPic_201();
        if (pic_201 != null) {
            stmt.bindString(4, pic_201);
        }
 
        String pic_202 = entity.getPic_202();
        if (pic_202 != null) {
            stmt.bindString(5, pic_202);
        }
 
        String pic_301 = entity.getPic_301();
        if (pic_301 != null) {
            stmt.bindString(6, pic_301);
        }
 
        String pic_303 = entity.getPic_303();
        if (pic_303 != null) {
            stmt.bindString(7, pic_303);
        }
 
        String pic_401 = entity.getPic_401();
        if (pic_401 != null) {
            stmt.bindString(8, pic_401);
        }
 
        String pic_402 = entity.getPic_402();
        if (pic_402 != null) {
            stmt.bindString(9, pic_402);
        }
 
        String pic_403 = entity.getPic_403();
        if (pic_403 != null) {
            stmt.bindString(10, pic_403);
        }
 
        String pic_404 = entity.getPic_404();
        if (pic_404 != null) {
            stmt.bindString(11, pic_404);
        }
 
        String pic_407 = entity.getPic_407();
        if (pic_407 != null) {
            stmt.bindString(12, pic_407);
        }
 
        String pic_408 = entity.getPic_408();
        if (pic_408 != null) {
            stmt.bindString(13, pic_408);
        }
 
        String pic_409 = entity.getPic_409();
        if (pic_409 != null) {
            stmt.bindString(14, pic_409);
        }
 
        String pic_410 = entity.getPic_410();
        if (pic_410 != null) {
            stmt.bindString(15, pic_410);
        }
 
        String pic_411 = entity.getPic_411();
        if (pic_411 != null) {
            stmt.bindString(16, pic_411);
        }
 
        String pic_429 = entity.getPic_429();
        if (pic_429 != null) {
            stmt.bindString(17, pic_429);
        }
 
        String pic_430 = entity.getPic_430();
        if (pic_430 != null) {
            stmt.bindString(18, pic_430);
        }
 
        String pic_501 = entity.getPic_501();
        if (pic_501 != null) {
            stmt.bindString(19, pic_501);
        }
 
        String pic_502 = entity.getPic_502();
        if (pic_502 != null) {
            stmt.bindString(20, pic_502);
        }
 
        String pic_504 = entity.getPic_504();
        if (pic_504 != null) {
            stmt.bindString(21, pic_504);
        }
 
        String pic_601 = entity.getPic_601();
        if (pic_601 != null) {
            stmt.bindString(22, pic_601);
        }
 
        String pic_701 = entity.getPic_701();
        if (pic_701 != null) {
            stmt.bindString(23, pic_701);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(24, createtime);
        }
 
        String shoptel = entity.getShoptel();
        if (shoptel != null) {
            stmt.bindString(25, shoptel);
        }
 
        String shopid = entity.getShopid();
        if (shopid != null) {
            stmt.bindString(26, shopid);
        }
 
        String carname = entity.getCarname();
        if (carname != null) {
            stmt.bindString(27, carname);
        }
 
        String partname = entity.getPartname();
        if (partname != null) {
            stmt.bindString(28, partname);
        }
 
        String brandid = entity.getBrandid();
        if (brandid != null) {
            stmt.bindString(29, brandid);
        }
 
        String brandname = entity.getBrandname();
        if (brandname != null) {
            stmt.bindString(30, brandname);
        }
 
        String chexi = entity.getChexi();
        if (chexi != null) {
            stmt.bindString(31, chexi);
        }
 
        String chexiname = entity.getChexiname();
        if (chexiname != null) {
            stmt.bindString(32, chexiname);
        }
 
        String guideprice = entity.getGuideprice();
        if (guideprice != null) {
            stmt.bindString(33, guideprice);
        }
 
        String xingshizheng = entity.getXingshizheng();
        if (xingshizheng != null) {
            stmt.bindString(34, xingshizheng);
        }
 
        String shopname = entity.getShopname();
        if (shopname != null) {
            stmt.bindString(35, shopname);
        }
 
        String vin = entity.getVin();
        if (vin != null) {
            stmt.bindString(36, vin);
        }
 
        String labeltype = entity.getLabeltype();
        if (labeltype != null) {
            stmt.bindString(37, labeltype);
        }
 
        String regdate = entity.getRegdate();
        if (regdate != null) {
            stmt.bindString(38, regdate);
        }
 
        String usenature = entity.getUsenature();
        if (usenature != null) {
            stmt.bindString(39, usenature);
        }
 
        String fadongji = entity.getFadongji();
        if (fadongji != null) {
            stmt.bindString(40, fadongji);
        }
 
        String gongli = entity.getGongli();
        if (gongli != null) {
            stmt.bindString(41, gongli);
        }
 
        String yushou = entity.getYushou();
        if (yushou != null) {
            stmt.bindString(42, yushou);
        }
 
        String pailiang = entity.getPailiang();
        if (pailiang != null) {
            stmt.bindString(43, pailiang);
        }
 
        String jiaoqiangxian = entity.getJiaoqiangxian();
        if (jiaoqiangxian != null) {
            stmt.bindString(44, jiaoqiangxian);
        }
 
        String carno = entity.getCarno();
        if (carno != null) {
            stmt.bindString(45, carno);
        }
 
        String remake = entity.getRemake();
        if (remake != null) {
            stmt.bindString(46, remake);
        }
 
        String ordertype = entity.getOrdertype();
        if (ordertype != null) {
            stmt.bindString(47, ordertype);
        }
 
        // Same final parameter, 48, as in the DatabaseStatement overload. The two chains must end
        // at the same index.
        String oldten = entity.getOldten();
        if (oldten != null) {
            stmt.bindString(48, oldten);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice, hence offset+0. With offset 0 it
        // reads column 0; if the entity's columns start at position 48 of a wider row, it reads
        // column 48. isNull is checked first, so a NULL key comes back as null rather than as
        // whatever getLong gives for a NULL column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ZxpSaveInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row starting at offset, which lets several entities'
        // columns share one cursor row. Constructor arguments follow column order 0 to 47, so a
        // reorder in the ZxpSaveInfo constructor must be mirrored here.
        ZxpSaveInfo entity = new ZxpSaveInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pic_101
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pic_102
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pic_201
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pic_202
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pic_301
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pic_303
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pic_401
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pic_402
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pic_403
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // pic_404
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // pic_407
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // pic_408
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // pic_409
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // pic_410
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // pic_411
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // pic_429
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // pic_430
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // pic_501
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // pic_502
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // pic_504
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // pic_601
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // pic_701
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // createtime
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // shoptel
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // shopid
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // carname
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // partname
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // brandid
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // brandname
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // chexi
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // chexiname
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // guideprice
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // xingshizheng
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // shopname
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // vin
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // labeltype
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // regdate
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // usenature
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // fadongji
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // gongli
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // yushou
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // pailiang
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // jiaoqiangxian
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // carno
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // remake
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // ordertype
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47) // oldten
        );
        // The object is built fresh on each call, and this method keeps no reference to it.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ZxpSaveInfo entity, int offset) {
        // Refills an existing object instead of creating one. Every field, id included, is
        // overwritten, and a NULL column sets its field to null, so no earlier value survives the
        // call. The offsets match the two-argument readEntity, so the two methods must change
        // together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPic_101(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPic_102(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPic_201(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPic_202(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPic_301(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPic_303(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPic_401(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPic_402(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPic_403(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPic_404(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPic_407(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPic_408(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPic_409(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPic_410(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPic_411(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPic_429(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPic_430(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPic_501(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPic_502(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPic_504(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPic_601(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPic_701(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCreatetime(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setShoptel(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setShopid(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCarname(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setPartname(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setBrandid(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setBrandname(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setChexi(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setChexiname(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setGuideprice(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setXingshizheng(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setShopname(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setVin(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setLabeltype(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setRegdate(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setUsenature(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setFadongji(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setGongli(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setYushou(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setPailiang(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setJiaoqiangxian(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setCarno(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setRemake(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setOrdertype(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        // Last read at offset+47, so this entity's slice of the row spans 48 columns. Any columns
        // placed after it begin at offset+48.
        entity.setOldten(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ZxpSaveInfo entity, long rowId) {
        // rowId comes from the SQLite insert. Because _id is INTEGER PRIMARY KEY, rowId equals the
        // stored _id, so writing it back makes the object match its row. For example, an entity
        // with a null id inserted into an empty table usually receives 1.
        entity.setId(rowId);
        // Returned boxed as a Long so the base class has the key of the row just inserted.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ZxpSaveInfo entity) {
        // Accepts null: a null entity gives a null key rather than an exception. An unsaved entity
        // whose id is still null also gives null, so a null result does not tell the two cases
        // apart.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ZxpSaveInfo entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // object. A true result means only that the id field is set, not that a row with that id
        // exists in the table.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to AbstractDao that objects of this type can be changed after loading. The
        // entity exposes a setter for every column, which the three-argument readEntity uses to
        // refill an instance in place.
        return true;
    }
    
}
