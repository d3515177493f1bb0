/*
 * Stores and reads SignalStatus rows in signal_status_table through Room, with one insert adapter
 * and one update adapter built once in init and reused for every write. Writes go through
 * performSuspending as non-read-only transactions, while findLatestUnreceived is a one-shot
 * read-only query and observeUnreported is a Flow that Room re-runs whenever signal_status_table
 * is invalidated. Booleans are stored as 0/1 integers and messageBytes as a long, and every read
 * converts them back the same way. Bind positions in each adapter must match the column order in
 * its SQL.
 */
package com.dradebex.cim.data.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import unnamed.SignalStatus
import unnamed.SignalStatusDao

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REMOVAL"])
public class SignalStatusDao_Impl(
  __db: RoomDatabase,
) : SignalStatusDao {
  /**
   * Single database handle behind every query and write in this class.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insert call.
   */
  private val __insertAdapterOfSignalStatus: EntityInsertAdapter<SignalStatus>

  /**
   * Built once in init and reused by every update call.
   */
  private val __updateAdapterOfSignalStatus: EntityDeleteOrUpdateAdapter<SignalStatus>

  init {
    this.__db = __db
    this.__insertAdapterOfSignalStatus = object : EntityInsertAdapter<SignalStatus>() {
      protected override fun createQuery(): String {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity carrying id 0 is stored with
        // a key chosen by SQLite instead of 0. OR REPLACE means a row that collides on a unique
        // constraint is deleted and replaced rather than failing.
        return "INSERT OR REPLACE INTO `signal_status_table` (`id`,`cardNumber`,`sendTime`,`longitude`,`latitude`,`altitude`,`sendBeamInfo`,`receivedReceipt`,`messageBytes`,`receiptBeamInfo`,`reported`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"
      }

      protected override fun bind(statement: SQLiteStatement,
          entity: SignalStatus) {
        // Parameter indexes are 1-based and follow the column list of the INSERT, so adding a
        // field means changing both the SQL and this order.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.cardNumber)
        statement.bindLong(3, entity.sendTime)
        statement.bindDouble(4, entity.longitude)
        statement.bindDouble(5, entity.latitude)
        statement.bindDouble(6, entity.altitude)
        statement.bindText(7, entity.sendBeamInfo)
        // SQLite has no boolean type, so true is written as 1 and false as 0. Reads treat any
        // nonzero value as true.
        val _tmp: Int = if (entity.receivedReceipt) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        // The Int is widened to Long for binding, and the read path narrows it back with toInt.
        statement.bindLong(9, entity.messageBytes.toLong())
        statement.bindText(10, entity.receiptBeamInfo)
        val _tmp_1: Int = if (entity.reported) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
      }
    }
    this.__updateAdapterOfSignalStatus = object : EntityDeleteOrUpdateAdapter<SignalStatus>() {
      protected override fun createQuery(): String {
        // Every column, including id, is rewritten from the entity. OR REPLACE removes any other
        // row whose unique constraint the new values would break, instead of aborting.
        return "UPDATE OR REPLACE `signal_status_table` SET `id` = ?,`cardNumber` = ?,`sendTime` = ?,`longitude` = ?,`latitude` = ?,`altitude` = ?,`sendBeamInfo` = ?,`receivedReceipt` = ?,`messageBytes` = ?,`receiptBeamInfo` = ?,`reported` = ? WHERE `id` = ?"
      }

      protected override fun bind(statement: SQLiteStatement,
          entity: SignalStatus) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.cardNumber)
        statement.bindLong(3, entity.sendTime)
        statement.bindDouble(4, entity.longitude)
        statement.bindDouble(5, entity.latitude)
        statement.bindDouble(6, entity.altitude)
        statement.bindText(7, entity.sendBeamInfo)
        val _tmp: Int = if (entity.receivedReceipt) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        statement.bindLong(9, entity.messageBytes.toLong())
        statement.bindText(10, entity.receiptBeamInfo)
        val _tmp_1: Int = if (entity.reported) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        // The twelfth parameter is the WHERE key, the entity's own id. Setting id to the same
        // value keeps the row's key unchanged, and if no row has that id nothing is updated.
        statement.bindLong(12, entity.id)
      }
    }
  }

  /**
   * Returns the row id reported by insertAndReturnId, which is the generated key when the entity's
   * id was 0.
   */
  public override suspend fun insert(signalStatus: SignalStatus): Long {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfSignalStatus.insertAndReturnId(_connection, signalStatus)
    }
  }

  /**
   * Each emission is the full list of rows with reported = 0, re-read after any invalidation of
   * signal_status_table. It is an empty list when every row is reported.
   */
  public override fun observeUnreported(): Flow<List<SignalStatus>> {
    val _sql: String = "SELECT * FROM signal_status_table WHERE reported = 0"
    return createFlow(__db, false, arrayOf("signal_status_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by name, so SELECT * column order does not matter. A missing
        // column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCardNumber: Int = getColumnIndexOrThrow(_stmt, "cardNumber")
        val _columnIndexOfSendTime: Int = getColumnIndexOrThrow(_stmt, "sendTime")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfAltitude: Int = getColumnIndexOrThrow(_stmt, "altitude")
        val _columnIndexOfSendBeamInfo: Int = getColumnIndexOrThrow(_stmt, "sendBeamInfo")
        val _columnIndexOfReceivedReceipt: Int = getColumnIndexOrThrow(_stmt, "receivedReceipt")
        val _columnIndexOfMessageBytes: Int = getColumnIndexOrThrow(_stmt, "messageBytes")
        val _columnIndexOfReceiptBeamInfo: Int = getColumnIndexOrThrow(_stmt, "receiptBeamInfo")
        val _columnIndexOfReported: Int = getColumnIndexOrThrow(_stmt, "reported")
        val _result: MutableList<SignalStatus> = mutableListOf()
        // step() returns false once rows run out, which ends the loop and leaves _result empty for
        // no matches.
        while (_stmt.step()) {
          val _item: SignalStatus
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCardNumber: String
          _tmpCardNumber = _stmt.getText(_columnIndexOfCardNumber)
          val _tmpSendTime: Long
          _tmpSendTime = _stmt.getLong(_columnIndexOfSendTime)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpAltitude: Double
          _tmpAltitude = _stmt.getDouble(_columnIndexOfAltitude)
          val _tmpSendBeamInfo: String
          _tmpSendBeamInfo = _stmt.getText(_columnIndexOfSendBeamInfo)
          val _tmpReceivedReceipt: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfReceivedReceipt).toInt()
          _tmpReceivedReceipt = _tmp != 0
          val _tmpMessageBytes: Int
          // toInt keeps only the low 32 bits, so a stored value outside the Int range would not
          // round-trip.
          _tmpMessageBytes = _stmt.getLong(_columnIndexOfMessageBytes).toInt()
          val _tmpReceiptBeamInfo: String
          _tmpReceiptBeamInfo = _stmt.getText(_columnIndexOfReceiptBeamInfo)
          val _tmpReported: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfReported).toInt()
          _tmpReported = _tmp_1 != 0
          _item = SignalStatus(_tmpId,_tmpCardNumber,_tmpSendTime,_tmpLongitude,_tmpLatitude,_tmpAltitude,_tmpSendBeamInfo,_tmpReceivedReceipt,_tmpMessageBytes,_tmpReceiptBeamInfo,_tmpReported)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or a read throws.
        _stmt.close()
      }
    }
  }

  /**
   * Finds the newest row for the card that has no receipt and whose sendTime is strictly greater
   * than windowStart. For example, with unreceived rows at sendTime 100, 200 and 300, windowStart
   * 200 yields the 300 row, and windowStart 300 yields null.
   */
  public override suspend fun findLatestUnreceived(cardNumber: String,
      windowStart: Long): SignalStatus? {
    val _sql: String = "SELECT * FROM signal_status_table WHERE cardNumber = ? AND receivedReceipt = 0 AND sendTime > ? ORDER BY sendTime DESC LIMIT 1"
    // The flags mark this call as read-only and not wrapped in a transaction, unlike the insert
    // and update calls.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binding order follows the placeholders: cardNumber fills the first ? and windowStart
        // fills the second.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, cardNumber)
        _argIndex = 2
        _stmt.bindLong(_argIndex, windowStart)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCardNumber: Int = getColumnIndexOrThrow(_stmt, "cardNumber")
        val _columnIndexOfSendTime: Int = getColumnIndexOrThrow(_stmt, "sendTime")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfAltitude: Int = getColumnIndexOrThrow(_stmt, "altitude")
        val _columnIndexOfSendBeamInfo: Int = getColumnIndexOrThrow(_stmt, "sendBeamInfo")
        val _columnIndexOfReceivedReceipt: Int = getColumnIndexOrThrow(_stmt, "receivedReceipt")
        val _columnIndexOfMessageBytes: Int = getColumnIndexOrThrow(_stmt, "messageBytes")
        val _columnIndexOfReceiptBeamInfo: Int = getColumnIndexOrThrow(_stmt, "receiptBeamInfo")
        val _columnIndexOfReported: Int = getColumnIndexOrThrow(_stmt, "reported")
        val _result: SignalStatus?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCardNumber: String
          _tmpCardNumber = _stmt.getText(_columnIndexOfCardNumber)
          val _tmpSendTime: Long
          _tmpSendTime = _stmt.getLong(_columnIndexOfSendTime)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpAltitude: Double
          _tmpAltitude = _stmt.getDouble(_columnIndexOfAltitude)
          val _tmpSendBeamInfo: String
          _tmpSendBeamInfo = _stmt.getText(_columnIndexOfSendBeamInfo)
          val _tmpReceivedReceipt: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfReceivedReceipt).toInt()
          _tmpReceivedReceipt = _tmp != 0
          val _tmpMessageBytes: Int
          _tmpMessageBytes = _stmt.getLong(_columnIndexOfMessageBytes).toInt()
          val _tmpReceiptBeamInfo: String
          _tmpReceiptBeamInfo = _stmt.getText(_columnIndexOfReceiptBeamInfo)
          val _tmpReported: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfReported).toInt()
          _tmpReported = _tmp_1 != 0
          _result = SignalStatus(_tmpId,_tmpCardNumber,_tmpSendTime,_tmpLongitude,_tmpLatitude,_tmpAltitude,_tmpSendBeamInfo,_tmpReceivedReceipt,_tmpMessageBytes,_tmpReceiptBeamInfo,_tmpReported)
        } else {
          // Null when no row matches the card, receipt and time filters.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the update adapter as a write transaction and returns nothing, so callers cannot tell
   * whether any row matched the id.
   */
  public override suspend fun update(signalStatus: SignalStatus) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfSignalStatus.handle(_connection, signalStatus)
      // Makes the block's result Unit, so the value returned by handle is dropped.
      Unit
    }
  }

  public companion object {
    /**
     * Every SignalStatus field maps directly to a SQLite type, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
