/*
 * Serializes a transaction body after its header: context-free actions, then actions, then the
 * count of extensions. addAction appends to the list written second.
 */
package app.chain.action;

import app.serial.action.BinaryWriter;
import app.serial.action.DataSink;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Transaction extends TransactionHeader{
	@Expose
	@SerializedName("context_free_actions")
	private ArrayList<Action> contextFreeActions = new ArrayList();
	@Expose
	@SerializedName("actions")
	private List<Action> actions = new ArrayList();
	@Expose
	@SerializedName("transaction_extensions")
	private ArrayList<String> transactionExtensions = new ArrayList();

	@Override
	public void write(DataSink writer) {
		// The header is written first so its fields lead the stream; the casts require writer to
		// be a BinaryWriter, or a ClassCastException is thrown.
		super.write(writer);
		((BinaryWriter) writer).writeCollection(this.contextFreeActions);
		((BinaryWriter) writer).writeCollection(this.actions);
		((BinaryWriter) writer).writeVarLong((long) this.transactionExtensions.size());
		this.transactionExtensions.size();
	}

	public final void addAction(Action msg) {
		this.actions.add(msg);
	}
}
