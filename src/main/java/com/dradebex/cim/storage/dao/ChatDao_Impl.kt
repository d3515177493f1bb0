package com.dradebex.cim.storage.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import unnamed.ChatDao
import unnamed.ChatEntity

/**
 * Written by hand in the shape Room's compiler gives (no annotation processor runs in this build).
 * Open so the legacy ADB can use the same queries on its own chat_table.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REMOVAL"])
public open class ChatDao_Impl(
  __db: RoomDatabase,
) : ChatDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfChatEntity: EntityInsertAdapter<ChatEntity>

  private val __updateAdapterOfChatEntity: EntityDeleteOrUpdateAdapter<ChatEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfChatEntity = object : EntityInsertAdapter<ChatEntity>() {
      protected override fun createQuery(): String {
        // IGNORE keeps the stored chat, its name and unread count, when the address exists.
        return "INSERT OR IGNORE INTO `chat_table` (`address`,`addressType`,`name`,`timestamp`,`content`,`unread`,`draft`) VALUES (?,?,?,?,?,?,?)"
      }

      protected override fun bind(statement: SQLiteStatement, entity: ChatEntity) {
        bindChat(statement, entity)
      }
    }
    this.__updateAdapterOfChatEntity = object : EntityDeleteOrUpdateAdapter<ChatEntity>() {
      protected override fun createQuery(): String {
        // A plain UPDATE, not REPLACE: a replace would delete the row first.
        return "UPDATE `chat_table` SET `address` = ?,`addressType` = ?,`name` = ?,`timestamp` = ?,`content` = ?,`unread` = ?,`draft` = ? WHERE `address` = ?"
      }

      protected override fun bind(statement: SQLiteStatement, entity: ChatEntity) {
        bindChat(statement, entity)
        statement.bindText(8, entity.id)
      }
    }
  }

  public override fun observeAll(): Flow<List<ChatEntity>> {
    val _sql: String = "SELECT * FROM chat_table ORDER BY timestamp DESC"
    return createFlow(__db, false, arrayOf("chat_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<ChatEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(readChat(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observe(address: String): Flow<ChatEntity?> {
    return createFlow(__db, false, arrayOf("chat_table")) { _connection ->
      queryOne(_connection, address)
    }
  }

  public override suspend fun find(address: String): ChatEntity? {
    return performSuspending(__db, true, false) { _connection ->
      queryOne(_connection, address)
    }
  }

  public override suspend fun insert(chat: ChatEntity): Long {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfChatEntity.insertAndReturnId(_connection, chat)
    }
  }

  public override suspend fun update(chat: ChatEntity) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfChatEntity.handle(_connection, chat)
      Unit
    }
  }

  public override suspend fun updateName(address: String, name: String) {
    execute("UPDATE chat_table SET name = ? WHERE address = ?", name, address)
  }

  public override suspend fun updateDraft(address: String, draft: String) {
    execute("UPDATE chat_table SET draft = ? WHERE address = ?", draft, address)
  }

  public override suspend fun clearUnread(address: String) {
    execute("UPDATE chat_table SET unread = 0 WHERE address = ?", address)
  }

  public override suspend fun delete(address: String) {
    execute("DELETE FROM chat_table WHERE address = ?", address)
  }

  /** Runs one write with text parameters, bound in order. */
  private suspend fun execute(sql: String, vararg args: String) {
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        args.forEachIndexed { _index, _arg -> _stmt.bindText(_index + 1, _arg) }
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
  }

  private fun queryOne(_connection: SQLiteConnection, address: String): ChatEntity? {
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM chat_table WHERE address = ? LIMIT 1")
    try {
      _stmt.bindText(1, address)
      return if (_stmt.step()) readChat(_stmt) else null
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    private fun bindChat(statement: SQLiteStatement, entity: ChatEntity) {
      statement.bindText(1, entity.id)
      // Enums are stored by name, as Room does.
      statement.bindText(2, entity.type.name)
      statement.bindText(3, entity.name)
      statement.bindLong(4, entity.time)
      statement.bindText(5, entity.content)
      statement.bindLong(6, entity.unreadCount.toLong())
      statement.bindText(7, entity.draft)
    }

    private fun readChat(_stmt: SQLiteStatement): ChatEntity {
      return ChatEntity(
        _stmt.getText(getColumnIndexOrThrow(_stmt, "address")),
        ChatEntity.Type.valueOf(_stmt.getText(getColumnIndexOrThrow(_stmt, "addressType"))),
        _stmt.getText(getColumnIndexOrThrow(_stmt, "name")),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "timestamp")),
        _stmt.getText(getColumnIndexOrThrow(_stmt, "content")),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "unread")).toInt(),
        _stmt.getText(getColumnIndexOrThrow(_stmt, "draft")),
      )
    }
  }
}
