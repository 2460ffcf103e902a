/*
 * Packs a transaction header into a DataSink in fixed order: expiration as 32-bit seconds,
 * reference block number, reference block prefix, then three varint limits. setRefBlockId fills
 * both reference fields from one hex block id.
 */
package app.chain.action;

import app.analytics.AppExtensionsKt;
import app.serial.action.DataSink;
import app.serial.action.Packable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TransactionHeader implements Packable {
	@Expose
	@SerializedName("expiration")
	private String expiration;
	@Expose
	@SerializedName("ref_block_num")
	private int refBlockNum;
	@Expose
	@SerializedName("ref_block_prefix")
	private long refBlockPrefix;
	@Expose
	@SerializedName("max_net_usage_words")
	private long maxNetUsageWords;
	@Expose
	@SerializedName("max_cpu_usage_ms")
	private long maxCpuUsageMs;
	@Expose
	@SerializedName("delay_sec")
	private long delaySec;

	@Override
	public void write(DataSink writer) {
		String paramString = this.expiration;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
		Date date;
		try {
			format.setTimeZone(TimeZone.getTimeZone("UTC"));
			// The string is read as UTC. An unparseable string is logged and replaced by the
			// current time, and milliseconds are cut to whole seconds before the int cast.
			date = format.parse(paramString);
		} catch (ParseException localParseException) {
			localParseException.printStackTrace();
			date = new Date();
		}
		long time = date.getTime() / 1000;
		writer.writeInt((int) time);
		// Only the low 16 bits are kept, so 65537 is written as 1.
		writer.writeShort((short) (this.refBlockNum & 65535));
		writer.writeInt((int) (this.refBlockPrefix & 0xFFFFFFFFFFFFFFFFL));
		writer.writeVarLong(this.maxNetUsageWords);
		writer.writeVarLong(this.maxCpuUsageMs);
		writer.writeVarLong(this.delaySec);
	}

	public final void setExpiration(String paramString) {
		this.expiration = paramString;
	}

	public final void setRefBlockId(String paramString) {
		// The first 8 hex characters are 4 bytes read big-endian, so "000000ff" gives 255. The id
		// needs at least 24 characters for the second substring.
		String numString = paramString.substring(0, 8);
		byte[] numBytes = AppExtensionsKt.hexToBytes(numString);
		this.refBlockNum = new BigInteger(1, numBytes).intValue();
		// Characters 16 to 23 are bytes 8 to 11, read as a little-endian 32-bit value.
		String prefixString = paramString.substring(16, 16 + 8);
		byte[] prefixBytes = AppExtensionsKt.hexToBytes(prefixString);
		this.refBlockPrefix = AppExtensionsKt.readUint32LittleEndian(prefixBytes, 0);
	}
}
