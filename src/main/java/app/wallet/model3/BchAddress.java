/*
 * Models an address as immutable values: its unspent outputs and its transaction history. Each
 * Transaction holds inputs and outputs, and each Input points back to an earlier Output through
 * prevOut. That makes Output the shared leaf type, used both in the address's unspent list and
 * inside transactions. Every class compares and hashes every field, so equality on a BchAddress
 * reaches through its lists down to the individual outputs.
 */
package app.wallet.model3;

import java.math.BigInteger;
import java.util.List;

import common.util.text.helpers.LayoutInflaterHelper;
import r0.s.c.j;

public final class BchAddress {

  public final String address;
  /**
   * Holds Output objects directly, the same type that Input.prevOut refers to.
   */
  public final List<BchAddress.Transaction.Output> unspentOutputs;
  public final List<BchAddress.Transaction> transactions;

  public BchAddress(String address, List<BchAddress.Transaction.Output> unspentOutputs,
    List<BchAddress.Transaction> transactions) {
    j.e(address, "address");
    j.e(unspentOutputs, "unspentOutputs");
    j.e(transactions, "transactions");
    this.address = address;
    this.unspentOutputs = unspentOutputs;
    this.transactions = transactions;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof BchAddress))
        return false;
      // address is compared first, then the two lists, and the first mismatch returns false.
      if (!j.a(this.address, ((BchAddress)other).address) || !j.a(this.unspentOutputs, ((BchAddress)other).unspentOutputs) || !j.a(this.transactions, ((BchAddress)other).transactions))
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the three field hashes with 31, giving 961·address + 31·unspentOutputs + transactions
    // in wrapping int arithmetic. If all three hash to 1, the result is 993.
    int result = (this.address != null ? this.address.hashCode() : 0) * 31;
    result = (result + (this.unspentOutputs != null ? this.unspentOutputs.hashCode() : 0)) * 31;
    return result + (this.transactions != null ? this.transactions.hashCode() : 0);
  }

  @Override
  public String toString() {
    StringBuilder stringBuilder = LayoutInflaterHelper.newStringBuilder("BchAddress(address=");
    stringBuilder.append(this.address);
    stringBuilder.append(", unspentOutputs=");
    stringBuilder.append(this.unspentOutputs);
    stringBuilder.append(", transactions=");
    stringBuilder.append(this.transactions);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }

  public final static class Transaction {

    public final String hash;
    /**
     * fee and blockHeight are BigInteger, so large values fit without overflow, while time is a
     * plain long compared with !=.
     */
    public final BigInteger fee;
    public final long time;
    public final List<BchAddress.Transaction.Input> inputs;
    public final List<BchAddress.Transaction.Output> outputs;
    public final BigInteger blockHeight;

    public Transaction(String hash, BigInteger fee, long time, List<BchAddress.Transaction.Input> inputs,
      List<BchAddress.Transaction.Output> outputs, BigInteger blockHeight) {
      j.e(hash, "hash");
      j.e(fee, "fee");
      j.e(inputs, "inputs");
      j.e(outputs, "outputs");
      j.e(blockHeight, "blockHeight");
      this.hash = hash;
      this.fee = fee;
      this.time = time;
      this.inputs = inputs;
      this.outputs = outputs;
      this.blockHeight = blockHeight;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (!(other instanceof BchAddress.Transaction))
          return false;
        // time is a primitive and uses !=, while the other five fields go through j.a.
        if (!j.a(this.hash, ((BchAddress.Transaction)other).hash) || !j.a(this.fee, ((BchAddress.Transaction)other).fee) || this.time != ((BchAddress.Transaction)other).time || !j.a(this.inputs, ((BchAddress.Transaction)other).inputs) || !j.a(this.outputs, ((BchAddress.Transaction)other).outputs) || !j.a(this.blockHeight, ((BchAddress.Transaction)other).blockHeight))
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = (this.hash != null ? this.hash.hashCode() : 0) * 31;
      result = (result + (this.fee != null ? this.fee.hashCode() : 0)) * 31;
      // time is combined through LayoutInflaterHelper.addLongHash with the running result and 31,
      // not by the inline fold used for the object fields.
      result = LayoutInflaterHelper.addLongHash(this.time, result, 31);
      result = (result + (this.inputs != null ? this.inputs.hashCode() : 0)) * 31;
      result = (result + (this.outputs != null ? this.outputs.hashCode() : 0)) * 31;
      return result + (this.blockHeight != null ? this.blockHeight.hashCode() : 0);
    }

    @Override
    public String toString() {
      StringBuilder stringBuilder = LayoutInflaterHelper.newStringBuilder("Transaction(hash=");
      stringBuilder.append(this.hash);
      stringBuilder.append(", fee=");
      stringBuilder.append(this.fee);
      stringBuilder.append(", time=");
      stringBuilder.append(this.time);
      stringBuilder.append(", inputs=");
      stringBuilder.append(this.inputs);
      stringBuilder.append(", outputs=");
      stringBuilder.append(this.outputs);
      stringBuilder.append(", blockHeight=");
      stringBuilder.append(this.blockHeight);
      stringBuilder.append(")");
      return stringBuilder.toString();
    }

    /**
     * Wraps a single reference to the Output that this input spends.
     */
    public final static class Input {
      public final BchAddress.Transaction.Output prevOut;

      public Input(BchAddress.Transaction.Output output) {
        j.e(output, "prevOut");
        this.prevOut = output;
      }

      @Override
      public boolean equals(Object other) {
        // Returns true for the same reference. Otherwise it returns true only when other is an
        // Input and j.a on the two prevOut values reports a match.
        return (this != other) ? (!(other instanceof BchAddress.Transaction.Input) || !j.a(this.prevOut, ((BchAddress.Transaction.Input)other).prevOut)) ? false : true : true;
      }

      @Override
      public int hashCode() {
        BchAddress.Transaction.Output output = this.prevOut;
        // An Input hashes exactly as its prevOut does, or 0 when prevOut is null.
        return (output != null) ? output.hashCode() : 0;
      }

      @Override
      public String toString() {
        StringBuilder stringBuilder = LayoutInflaterHelper.newStringBuilder("Input(prevOut=");
        stringBuilder.append(this.prevOut);
        stringBuilder.append(")");
        return stringBuilder.toString();
      }
    }

    /**
     * One transaction output: its owning hash, amount, position, spent flag, script and address.
     */
    public final static class Output {
      public final String hash;
      public final BigInteger value;
      public final int index;
      public final boolean isSpent;
      public final String script;
      public final String address;

      public Output(String hash, BigInteger value, int index, boolean isSpent, String script,
        String address) {
        j.e(hash, "hash");
        j.e(value, "value");
        j.e(script, "script");
        j.e(address, "address");
        this.hash = hash;
        this.value = value;
        this.index = index;
        this.isSpent = isSpent;
        this.script = script;
        this.address = address;
      }

      @Override
      public boolean equals(Object other) {
        if (this != other) {
          if (!(other instanceof BchAddress.Transaction.Output))
            return false;
          // index and isSpent are primitives compared with !=, while the four object fields go
          // through j.a.
          if (!j.a(this.hash, ((BchAddress.Transaction.Output)other).hash) || !j.a(this.value, ((BchAddress.Transaction.Output)other).value) || this.index != ((BchAddress.Transaction.Output)other).index || this.isSpent != ((BchAddress.Transaction.Output)other).isSpent || !j.a(this.script, ((BchAddress.Transaction.Output)other).script) || !j.a(this.address, ((BchAddress.Transaction.Output)other).address))
            return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        int result = (this.hash != null ? this.hash.hashCode() : 0) * 31;
        result = (result + (this.value != null ? this.value.hashCode() : 0)) * 31;
        // index is mixed in through LayoutInflaterHelper.addIntHash with the running result and
        // 31.
        result = LayoutInflaterHelper.addIntHash(this.index, result, 31);
        result = (result + (this.isSpent ? 1 : 0)) * 31;
        result = (result + (this.script != null ? this.script.hashCode() : 0)) * 31;
        return result + (this.address != null ? this.address.hashCode() : 0);
      }

      @Override
      public String toString() {
        StringBuilder stringBuilder = LayoutInflaterHelper.newStringBuilder("Output(hash=");
        stringBuilder.append(this.hash);
        stringBuilder.append(", value=");
        stringBuilder.append(this.value);
        // The index field is printed under the label n=, so log lines show n rather than index.
        stringBuilder.append(", n=");
        stringBuilder.append(this.index);
        stringBuilder.append(", isSpent=");
        stringBuilder.append(this.isSpent);
        stringBuilder.append(", script=");
        stringBuilder.append(this.script);
        stringBuilder.append(", address=");
        stringBuilder.append(this.address);
        stringBuilder.append(")");
        return stringBuilder.toString();
      }
    }
  }
}
