package com.dradebex.cim.stubs

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import java.nio.charset.Charset
import java.util.UUID
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice

/**
 * STAND-IN, not the product: a plain stand-in for the BeiDou terminal the app reaches over
 * Bluetooth LE, for tests under Robolectric. It lives on Robolectric's Bluetooth shadows: it is
 * found by an LE scan under a name the app's device filter accepts ("BD-..."), offers one GATT
 * service with a notify and a write characteristic, and answers each command sentence the app
 * writes (`$CCxxx,...*hh\r\n`) with the reply sentence the app's parsers expect, computed from
 * its own state (lock PIN, SIM card, version, mailbox, battery, message credit, contact book
 * and SOS numbers, firmware image); it reports its power and model (BDPOW, BDSBI) on its own once
 * the app turns notifications on. Factory reset (CCRSZ) clears PIN, contacts and SOS numbers;
 * firmware chunks (CCSUP full image, CCPUP patch) are put together in order and, once the last
 * one arrives, the terminal installs the image and reboots (drops the link). It does not model
 * the satellite link; nothing here is the device's firmware.
 */
class StandInTerminal(
    val name: String = "BD-STANDIN-01",
    val address: String = "00:11:22:33:44:55",
) {
    // The terminal's own state.
    var pin = "1234"
    var versionCode = 3
    var version = "V1.0.3"
    var sn = "SN20260001"
    var phoneNumber = "13800000000"
    var imsi = "460001234567890"
    var iccid = "89860012345678901234"
    var imei = "867530900000001"
    var battery = 80
    /** Its beams' signal in dBHz (BDPWI), and its position as NMEA gives it (BDGGA). */
    var beams = listOf(45)
    var position = "3954.0000,N,11624.0000,E"
    var model = "BD-T1"
    /** The terminal's clock (ms since 1970) as the app last set it (CCSSJ). */
    var clock = 0L

    /** The contact book (number to name, in writing order) and the SOS numbers (at most 4). */
    val contacts = linkedMapOf<String, String>()
    var sosPhones = listOf<String>()
    var sosMessage = ""
    var sosWithLocation = false

    /** The last image installed (full or patch); the next [refuseChunks] chunk writes are refused (flash busy). */
    var firmware = ByteArray(0)
    var firmwareIsPatch = false
    var refuseChunks = 0
    /** The version the terminal reports after installing an image (default: one up). */
    var nextVersionCode: Int? = null
    private val image = java.io.ByteArrayOutputStream()
    private var nextChunk = 0
    private var lastChunkSize = 0

    /** Messages waiting in the satellite mailbox: sender phone (11 digits) and text. */
    val mailbox = ArrayDeque<Pair<String, String>>()

    /**
     * Whether the SIM has the satellite SMS service, and how many messages its credit still pays:
     * unpaid unless a test sets them.
     */
    var serviceActive = false
    var credit = 0

    /** Texts the terminal accepted for sending (CCMSG): receivers, text, longitude and latitude fields. */
    val outbox = mutableListOf<Sent>()

    data class Sent(val phones: List<String>, val text: String, val longitude: String, val latitude: String)

    /** Every command sentence the app wrote, without `$`, checksum and line end. */
    val received = mutableListOf<String>()

    lateinit var device: BluetoothDevice
        private set
    private lateinit var adapter: BluetoothAdapter
    private var gatt: BluetoothGatt? = null
    private var appCallback: BluetoothGattCallback? = null
    private val inbox = StringBuilder()

    private val service = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
    private val notifyCharacteristic = BluetoothGattCharacteristic(
        NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ
    ).apply {
        addDescriptor(BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE))
    }
    private val writeCharacteristic = BluetoothGattCharacteristic(
        WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE
    )

    init {
        service.addCharacteristic(notifyCharacteristic)
        service.addCharacteristic(writeCharacteristic)
    }

    /** Switches the phone's adapter on and puts this terminal in radio range. */
    fun install(context: Context) {
        adapter = context.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        device = ShadowBluetoothDevice.newInstance(address)
        shadowOf(device).setName(name)
        shadowOf(device).setGattConnectionInterceptor { gatt -> accept(gatt) }
    }

    /** Sends one advertisement to every LE scan the phone runs; waits up to [waitMs] for a scan to start. */
    fun advertise(waitMs: Long = 5_000L) {
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        val end = System.currentTimeMillis() + waitMs
        while (scanner.scanCallbacks.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10)
        val result = ScanResult(device, null, -55, System.nanoTime())
        scanner.scanCallbacks.toList().forEach { it.onScanResult(ScanSettingsAllMatches, result) }
    }

    /** The status sentences the terminal reports on its own, from its state (power and model). */
    fun statusSentences(): List<String> = listOf("BDPOW,$battery,0,0,4100,0,100", "BDSBI,1,$model,H1,$version,")

    /** Sends one round of the status sentences; a test calls it when it changes the state later. */
    fun sendStatus() = statusSentences().forEach { send(it) }

    /** Sends a sentence the terminal reports on its own (e.g. BDPOW), as a notification. */
    fun send(body: String) {
        val g = gatt ?: return
        appCallback?.onCharacteristicChanged(g, notifyCharacteristic, sentence(body).toByteArray(GBK))
    }

    private fun accept(newGatt: BluetoothGatt) {
        gatt = newGatt
        val shadow = shadowOf(newGatt)
        shadow.addDiscoverableService(service)
        shadow.allowCharacteristicNotification(notifyCharacteristic)
        val app = shadow.gattCallback
        appCallback = app
        shadow.setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) =
                app.onConnectionStateChange(gatt, status, newState)

            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)

            override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(gatt, mtu, status)

            override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
                app.onDescriptorWrite(gatt, descriptor, status)
                statusPending = true
            }

            override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
                @Suppress("DEPRECATION") val bytes = characteristic.value ?: ByteArray(0)
                app.onCharacteristicWrite(gatt, characteristic, status)
                take(bytes)
            }
        })
        shadow.notifyConnection(address)
    }

    /** Drops the link as a rebooting terminal does. */
    fun reboot() {
        val g = gatt ?: return
        appCallback?.onConnectionStateChange(g, BluetoothGatt.GATT_SUCCESS, android.bluetooth.BluetoothProfile.STATE_DISCONNECTED)
    }

    /** Collects written bytes into lines and answers each complete command sentence. */
    private fun take(bytes: ByteArray) {
        inbox.append(String(bytes, GBK))
        while (true) {
            val end = inbox.indexOf("\r\n")
            if (end < 0) break
            val line = inbox.substring(0, end)
            inbox.delete(0, end + 2)
            val body = line.removePrefix("$").substringBefore('*')
            received += body
            // The first round of reports once notifications are on, before the first reply (the app listens by then).
            if (statusPending) { statusPending = false; sendStatus() }
            answer(body)?.let { send(it) }
            if (rebootPending) {
                rebootPending = false
                // A real terminal restarts a moment after its last reply, not before the app has read it.
                Thread { Thread.sleep(REBOOT_DELAY_MS); reboot() }.start()
            }
        }
    }

    /** The reply to one command sentence, from the terminal's state; null when it sends none. */
    fun answer(body: String): String? {
        val fields = body.split(",")
        return when (fields[0]) {
            "CCVER" -> "BDVER,$versionCode,$version,$sn"
            "CCNCR" -> "BDNCR,$phoneNumber,$imsi,$iccid,$imei"
            "CCPIN" -> when (fields.getOrNull(1)) {
                "1" -> if (fields.getOrNull(2) == pin) "BDPIN,1,1," else "BDPIN,1,0,锁码错误"
                "2" -> fields.getOrNull(2).orEmpty().let { new ->
                    if (new.length == 4 && new.all(Char::isDigit)) { pin = new; "BDPIN,2,1," } else "BDPIN,2,0,锁码格式错误"
                }
                else -> null
            }
            "CCMBX" -> mailbox.removeFirstOrNull()?.let { (from, text) ->
                "BDMBX,1,${if (mailbox.isEmpty()) 0 else 1},$from,${hex(text.toByteArray(GBK))},"
            } ?: "BDMBX,1,0,,,"
            // CCMSG,<phones joined by '-'>,<GBK text as hex>,<longitude>,<latitude>: one message per
            // receiver is paid from the credit; the reply is the BDFZD result of the MSG task.
            "CCMSG" -> {
                val phones = fields.getOrNull(1).orEmpty().split('-').filter { it.isNotEmpty() }
                when {
                    phones.isEmpty() || fields.size < 5 -> "BDFZD,MSG,0,Unknown-Error-Code"
                    !serviceActive -> "BDFZD,MSG,0,Service-Not-Activated"
                    credit < phones.size -> "BDFZD,MSG,0,Insufficient-Credit"
                    else -> {
                        credit -= phones.size
                        val text = String(fields[2].chunked(2).map { it.toInt(16).toByte() }.toByteArray(), GBK)
                        outbox += Sent(phones, text, fields[3], fields[4])
                        "BDFZD,MSG,1,"
                    }
                }
            }
            "CCLXR" -> "BDLXR,${contacts.size}" + contacts.entries.joinToString("") { (number, name) -> ",$name,$number" }
            "CCLXW" -> writeContact(fields.getOrElse(1) { "" }, fields.getOrElse(2) { "" })
            "CCMAS" -> sos(fields)
            "CCRSZ" -> {
                pin = ""
                contacts.clear()
                sosPhones = emptyList(); sosMessage = ""; sosWithLocation = false
                "BDRSZ,1,"
            }
            "CCSUP", "CCPUP" -> chunk(fields)
            // CCRMO,<sentence>,<mode>,<seconds>: opening one report (mode 2) or all of them (mode 4)
            // is answered at once with that report from the terminal's state.
            "CCRMO" -> {
                when (fields.getOrNull(2)) {
                    "2" -> listOf(fields.getOrElse(1) { "" })
                    "4" -> listOf("PWI", "GGA", "POW")
                    else -> emptyList()
                }.mapNotNull(::report).forEach(::send)
                null
            }
            "CCSSJ" -> fields.getOrNull(1)?.toLongOrNull()?.let { clock = it; "BDSSJ,1," } ?: "BDSSJ,0,时间错误"
            else -> null
        }
    }

    private fun report(name: String): String? {
        val time = "%1\$tH%1\$tM%1\$tS.00".format(java.time.LocalTime.now(java.time.ZoneOffset.UTC))
        return when (name) {
            "PWI" -> "BDPWI,$time,${beams.size}" + beams.withIndex().joinToString("") { (i, dbhz) -> ",${i + 1},$dbhz,$dbhz" }
            "GGA" -> "BDGGA,$time,$position,1,8,1.0,50.0,M,0.0,M,0,0"
            "POW" -> statusSentences().first()
            else -> null
        }
    }

    private fun writeContact(name: String, number: String): String = when {
        name.isEmpty() || name.length > 10 -> "BDLXW,0,-,$number,名称错误"
        !number.matches(Regex("\\d{5,11}")) -> "BDLXW,0,$name,0,号码错误"
        number !in contacts && contacts.size >= MAX_CONTACTS -> "BDLXW,0,$name,$number,通讯录已满"
        else -> { contacts[number] = name; "BDLXW,1,$name,$number," }
    }

    /** CCMAS,0,,, reads the SOS settings; CCMAS,1,p1-p2,HEX(GBK text),loc sets them. */
    private fun sos(fields: List<String>): String {
        if (fields.getOrNull(1) == "1") {
            val phones = fields.getOrElse(2) { "" }.split("-").filter { it.isNotEmpty() }
            val unknown = phones.firstOrNull { it !in contacts }
            when {
                phones.size > MAX_SOS -> return "BDMAS,0,,,,号码过多"
                unknown != null -> return "BDMAS,0,,,,号码不在通讯录"
            }
            sosPhones = phones
            sosMessage = String(unhex(fields.getOrElse(3) { "" }), GBK)
            sosWithLocation = fields.getOrNull(4) == "1"
        }
        return "BDMAS,1,${sosPhones.joinToString("-")},${hex(sosMessage.toByteArray(GBK))},${if (sosWithLocation) 1 else 0},"
    }

    /** One firmware chunk: `total,index,length,HEX`; chunks go in order, a resent chunk is taken again. */
    private fun chunk(fields: List<String>): String {
        val reply = if (fields[0] == "CCSUP") "BDSUP" else "BDPUP"
        val total = fields.getOrNull(1)?.toIntOrNull() ?: 0
        val index = fields.getOrNull(2)?.toIntOrNull() ?: -1
        val data = runCatching { unhex(fields.getOrElse(4) { "" }) }.getOrNull()
        if (index == 0) { image.reset(); nextChunk = 0 }
        if (index > 0 && index == nextChunk - 1) { // resent (its reply was lost): drop what the first copy wrote
            val kept = image.toByteArray().let { it.copyOf(it.size - lastChunkSize) }
            image.reset(); image.write(kept); nextChunk--
        }
        val error = when {
            index != nextChunk || index >= total -> "包序号错误"
            data == null || data.size != fields.getOrNull(3)?.toIntOrNull() -> "数据长度错误"
            refuseChunks > 0 -> { refuseChunks--; "写入失败" }
            else -> null
        }
        if (error != null) return "$reply,0,${maxOf(index, 0)},$error"
        image.write(data!!)
        lastChunkSize = data.size
        nextChunk++
        if (nextChunk == total) install(patch = reply == "BDPUP")
        return "$reply,1,$index,"
    }

    /** Installs the image put together and reboots: the link drops shortly after the last reply. */
    private fun install(patch: Boolean) {
        firmware = image.toByteArray()
        firmwareIsPatch = patch
        versionCode = nextVersionCode ?: (versionCode + 1)
        version = "V1.0.$versionCode"
        rebootPending = true
    }

    private var rebootPending = false
    private var statusPending = false

    companion object {
        const val MAX_CONTACTS = 10
        const val MAX_SOS = 4
        const val REBOOT_DELAY_MS = 500L
        fun unhex(text: String): ByteArray = ByteArray(text.length / 2) { text.substring(it * 2, it * 2 + 2).toInt(16).toByte() }

        val SERVICE: UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")
        val NOTIFY: UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb")
        val WRITE: UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb")
        val CLIENT_CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        private const val ScanSettingsAllMatches = 1
        val GBK: Charset = Charset.forName("GBK")

        fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02X".format(it.toInt() and 0xFF) }

        /** `$body*hh\r\n`, hh the XOR of the GBK bytes of body. */
        fun sentence(body: String): String {
            val sum = body.toByteArray(GBK).fold(0) { acc, b -> acc xor (b.toInt() and 0xFF) }
            return "\$$body*%02X\r\n".format(sum)
        }
    }
}
