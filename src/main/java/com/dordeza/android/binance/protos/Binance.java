/*
 * Defines protocol buffer messages for a transaction, a signature, and a send order whose inputs
 * and outputs each carry an address and a list of denomination/amount tokens, with the schema
 * built in code when the outer class loads. buildDescriptor assembles the file descriptor, and the
 * static block picks each message descriptor out of it by position and pairs it with a field
 * accessor table; every message and builder reaches its schema through those shared statics. A
 * Builder's buildPartial hands its lists to the new message read-only and copies before its next
 * change, so later builder edits do not reach a built message. Parsing fills a fresh builder
 * through each class's PARSER. No class overrides writeTo or mergeFrom, so encoding and decoding
 * run through the library's inherited descriptor-driven code, which finds each getter and setter
 * by the names in the accessor tables.
 */
package com.dordeza.android.binance.protos;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class Binance {
    /**
     * Must stay the first static initializer. The descriptor field below and the static block both
     * call getDescriptor(), and Java runs static initializers in textual order; if this assignment
     * came later, getDescriptor() would return null there and class loading would fail with a
     * NullPointerException.
     */
    private static Descriptors.FileDescriptor descriptor = buildDescriptor();
    /**
     * Index 0 because buildDescriptor adds Transaction first. The top-level indexes 0, 1 and 2
     * used here and in the static block follow the addMessageType order Transaction, Signature,
     * SendOrder, so reordering those calls means changing these indexes too.
     */
    private static final Descriptors.Descriptor internal_static_Binance_Proto_Transaction_descriptor =
            getDescriptor().getMessageTypes().get(0);
    /**
     * Each accessor table pairs a message descriptor with camel-case field names. Nothing is
     * resolved when the table is constructed: the reflective method lookup happens on the first
     * ensureFieldAccessorsInitialized call made from a message or builder.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_Binance_Proto_Transaction_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_Binance_Proto_Signature_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_Binance_Proto_Signature_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_Binance_Proto_Signature_PubKey_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_Binance_Proto_Signature_PubKey_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_Binance_Proto_SendOrder_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_Binance_Proto_SendOrder_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_Binance_Proto_SendOrder_Token_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_Binance_Proto_SendOrder_Token_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_Binance_Proto_SendOrder_Input_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_Binance_Proto_SendOrder_Input_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_Binance_Proto_SendOrder_Output_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_Binance_Proto_SendOrder_Output_fieldAccessorTable;

    static {
        // Names are listed in field-number order and must match the accessor method stems on
        // Transaction and its Builder: Msgs resolves to getMsgsList, getMsgsCount, addMsgs and so
        // on. A renamed accessor therefore breaks at the first reflective use rather than at this
        // line.
        internal_static_Binance_Proto_Transaction_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_Binance_Proto_Transaction_descriptor,
                new String[] { "Msgs", "Signatures", "Memo", "Source", "Data" });
        // Signature is the second message type added in buildDescriptor, hence index 1.
        internal_static_Binance_Proto_Signature_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_Binance_Proto_Signature_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_Binance_Proto_Signature_descriptor,
                new String[] { "PubKey", "Signature", "AccountNumber", "Sequence" });
        // PubKey is the only nested type added to Signature, so it sits at index 0. Its table gets
        // an empty name array because buildDescriptor gives PubKey no fields.
        internal_static_Binance_Proto_Signature_PubKey_descriptor =
                internal_static_Binance_Proto_Signature_descriptor.getNestedTypes().get(0);
        internal_static_Binance_Proto_Signature_PubKey_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_Binance_Proto_Signature_PubKey_descriptor,
                new String[] { });
        // SendOrder is the third top-level message type, hence index 2.
        internal_static_Binance_Proto_SendOrder_descriptor =
                getDescriptor().getMessageTypes().get(2);
        internal_static_Binance_Proto_SendOrder_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_Binance_Proto_SendOrder_descriptor,
                new String[] { "Inputs", "Outputs" });
        // The nested indexes 0, 1 and 2 follow the addNestedType order Token, Input, Output in
        // buildDescriptor. Reordering those calls without changing these indexes would bind the
        // wrong descriptor to each class, and its accessor lookup would then fail or pick up the
        // wrong fields.
        internal_static_Binance_Proto_SendOrder_Token_descriptor =
                internal_static_Binance_Proto_SendOrder_descriptor.getNestedTypes().get(0);
        internal_static_Binance_Proto_SendOrder_Token_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_Binance_Proto_SendOrder_Token_descriptor,
                new String[] { "Denom", "Amount" });
        internal_static_Binance_Proto_SendOrder_Input_descriptor =
                internal_static_Binance_Proto_SendOrder_descriptor.getNestedTypes().get(1);
        // Input and Output get the same name list because their descriptors declare the same two
        // fields, address and coins, with the same numbers.
        internal_static_Binance_Proto_SendOrder_Input_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_Binance_Proto_SendOrder_Input_descriptor,
                new String[] { "Address", "Coins" });
        internal_static_Binance_Proto_SendOrder_Output_descriptor =
                internal_static_Binance_Proto_SendOrder_descriptor.getNestedTypes().get(2);
        internal_static_Binance_Proto_SendOrder_Output_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_Binance_Proto_SendOrder_Output_descriptor,
                new String[] { "Address", "Coins" });
    }

    /**
     * The outer class only holds static descriptors and the nested types; nothing in this code
     * creates an instance of it.
     */
    private Binance() {}

    /** The file's descriptor: Transaction, Signature (with PubKey) and SendOrder (with Token, Input, Output), fields in number order. */
    private static Descriptors.FileDescriptor buildDescriptor() {
        // Local aliases for the four field types the schema uses; every field declared below is
        // bytes, string, int64 or a reference to another message.
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type bytes = com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_BYTES;
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type string = com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING;
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type int64 = com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT64;
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type message = com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_MESSAGE;
        // msgs and signatures are repeated byte strings, memo is a string, source an int64 and
        // data bytes. The numbers given here are the wire tags that Transaction's *_FIELD_NUMBER
        // constants repeat, so a change must be made in both places.
        com.google.protobuf.DescriptorProtos.DescriptorProto transaction = message("Transaction",
                field("msgs", 1, bytes, true, null), field("signatures", 2, bytes, true, null), field("memo", 3, string, false, null),
                field("source", 4, int64, false, null), field("data", 5, bytes, false, null))
                .build();
        // PubKey is added as an empty nested message. The pub_key field is plain bytes and does
        // not refer to that nested type.
        com.google.protobuf.DescriptorProtos.DescriptorProto signature = message("Signature",
                field("pub_key", 1, bytes, false, null), field("signature", 2, bytes, false, null),
                field("account_number", 3, int64, false, null), field("sequence", 4, int64, false, null))
                .addNestedType(message("PubKey")).build();
        // Message-typed fields need a fully qualified type name with a leading dot, made of the
        // package Binance.Proto set below plus the nesting path; a mismatch makes buildFrom reject
        // the file. Input and Output have the same shape, an address plus repeated Token coins,
        // and Input and Output may name Token before it is linked because names resolve only when
        // the whole file is built.
        com.google.protobuf.DescriptorProtos.DescriptorProto sendOrder = message("SendOrder",
                field("inputs", 1, message, true, ".Binance.Proto.SendOrder.Input"), field("outputs", 2, message, true, ".Binance.Proto.SendOrder.Output"))
                .addNestedType(message("Token", field("denom", 1, string, false, null), field("amount", 2, int64, false, null)))
                .addNestedType(message("Input", field("address", 1, bytes, false, null), field("coins", 2, message, true, ".Binance.Proto.SendOrder.Token")))
                .addNestedType(message("Output", field("address", 1, bytes, false, null), field("coins", 2, message, true, ".Binance.Proto.SendOrder.Token")))
                .build();
        // buildFrom cross-links every type name and validates the file. The empty dependency array
        // is enough only because every referenced type lives in this same file.
        try {
            return Descriptors.FileDescriptor.buildFrom(com.google.protobuf.DescriptorProtos.FileDescriptorProto.newBuilder()
                    .setName("binance.proto").setPackage("Binance.Proto").setSyntax("proto3")
                    .addMessageType(transaction).addMessageType(signature).addMessageType(sendOrder).build(), new Descriptors.FileDescriptor[0]);
        } catch (Descriptors.DescriptorValidationException e) {
            // This runs during static initialization of Binance, so a schema error surfaces as
            // ExceptionInInitializerError on first use of the class, and later uses fail with
            // NoClassDefFoundError.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the builder unbuilt so callers can chain addNestedType before calling build().
     * Fields are added in argument order, which is the order the descriptor lists them; calling it
     * with no fields, as for PubKey, yields an empty message type.
     */
    private static com.google.protobuf.DescriptorProtos.DescriptorProto.Builder message(String name, com.google.protobuf.DescriptorProtos.FieldDescriptorProto... fields) {
        com.google.protobuf.DescriptorProtos.DescriptorProto.Builder builder = com.google.protobuf.DescriptorProtos.DescriptorProto.newBuilder().setName(name);
        for (com.google.protobuf.DescriptorProtos.FieldDescriptorProto field : fields) {
            builder.addField(field);
        }
        return builder;
    }

    /**
     * A true repeated flag gives LABEL_REPEATED and false gives LABEL_OPTIONAL, so no field in
     * this schema is labeled required. typeName is null for scalar fields and set only for message
     * references.
     */
    private static com.google.protobuf.DescriptorProtos.FieldDescriptorProto field(String name, int number,
            com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type type, boolean repeated, String typeName) {
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Builder field = com.google.protobuf.DescriptorProtos.FieldDescriptorProto.newBuilder()
                .setName(name).setNumber(number).setType(type)
                .setLabel(repeated ? com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Label.LABEL_REPEATED
                        : com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL);
        // Scalar fields must leave type_name unset, since their type is fully given by setType;
        // only message fields carry a reference to resolve.
        if (typeName != null) {
            field.setTypeName(typeName);
        }
        return field.build();
    }

    /**
     * Returns the descriptor built during class initialization; the per-message statics derived
     * from it are what each nested class's getDescriptor returns.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Widens the full registry to the lite overload so both registry kinds share a single body.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Nothing to register, because buildDescriptor declares no extensions.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Message holding two repeated lists, inputs (tag 1) and outputs (tag 2), with no presence
     * bits. Instances come from Builder.buildPartial or from PARSER, and its list fields then hold
     * either empty lists or whatever the builder handed over.
     */
    public static final class SendOrder extends GeneratedMessageV3 implements SendOrderOrBuilder {
        public static final int INPUTS_FIELD_NUMBER = 1;
        public static final int OUTPUTS_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty instance. newBuilder and toBuilder compare against it by identity to return
         * a fresh builder without merging anything.
         */
        private static final SendOrder DEFAULT_INSTANCE = new SendOrder();
        /**
         * Marked deprecated but still public; parser() and getParserForType return this same
         * object.
         */
        @Deprecated
        public static final Parser<SendOrder> PARSER = new AbstractParser<SendOrder>() {
            @Override
            public SendOrder parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // All decoding happens in the builder through the inherited mergeFrom. On failure
                // the part built so far is attached to the exception, so a caller can inspect what
                // was read before the error.
                Builder builder = SendOrder.newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(builder.buildPartial());
                    throw e;
                } catch (IOException e) {
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                    wrapped.setUnfinishedMessage(builder.buildPartial());
                    throw wrapped;
                }
                // buildPartial skips the initialization check that build() performs;
                // AbstractParser's parseFrom methods run that check after this method returns.
                return builder.buildPartial();
            }
        };
        /**
         * Not final because buildPartial assigns it on the new instance after the constructor has
         * run. It holds Collections.emptyList(), a list that buildPartial made unmodifiable, or
         * the list produced by a RepeatedFieldBuilderV3.
         */
        private List<Input> inputs_;
        private List<Output> outputs_;

        public static SendOrder getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Binance.internal_static_Binance_Proto_SendOrder_descriptor;
        }

        /**
         * Goes through toBuilder on the default instance, which takes the identity fast path and
         * returns an empty Builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes as one message, so several
         * messages can be read back to back from one stream; it returns null when the stream is
         * already at its end.
         */
        public static SendOrder parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        /**
         * Like every parseFrom overload here, this delegates to PARSER: the inherited
         * AbstractParser.parseFrom calls parsePartialFrom and then rejects an uninitialized
         * result. The InputStream and CodedInputStream overloads go through parseWithIOException
         * so that an underlying stream IOException reaches the caller unwrapped.
         */
        public static SendOrder parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Parser<SendOrder> parser() {
            return PARSER;
        }

        /**
         * Reads straight from the stored list, so an index outside 0 to count minus 1 throws
         * IndexOutOfBoundsException from the list itself, including on the default instance's
         * empty list.
         */
        @Override
        public Input getInputs(int index) {
            return inputs_.get(index);
        }

        @Override
        public int getInputsCount() {
            return inputs_.size();
        }

        @Override
        public List<Input> getInputsList() {
            // Returns the stored list itself, not a copy. It may be the same list object the
            // producing builder holds, which is why buildPartial wraps it read-only and drops the
            // builder's ownership bit before handing it over.
            return inputs_;
        }

        @Override
        public InputOrBuilder getInputsOrBuilder(int index) {
            return inputs_.get(index);
        }

        /**
         * On a built message every element is a finished Input, so the same list also serves as
         * the OrBuilder view.
         */
        @Override
        public List<? extends InputOrBuilder> getInputsOrBuilderList() {
            return inputs_;
        }

        /**
         * The output accessors mirror the input ones, reading outputs_ with the same bounds
         * behavior and without copying.
         */
        @Override
        public Output getOutputs(int index) {
            return outputs_.get(index);
        }

        @Override
        public int getOutputsCount() {
            return outputs_.size();
        }

        @Override
        public List<Output> getOutputsList() {
            return outputs_;
        }

        @Override
        public OutputOrBuilder getOutputsOrBuilder(int index) {
            return outputs_.get(index);
        }

        @Override
        public List<? extends OutputOrBuilder> getOutputsOrBuilderList() {
            return outputs_;
        }

        @Override
        public Parser<SendOrder> getParserForType() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * ensureFieldAccessorsInitialized resolves the reflective accessors for SendOrder and its
         * Builder on the first call and reuses them afterwards. Every reflective get, set, parse
         * and serialize step on this message goes through this table.
         */
        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = Binance.internal_static_Binance_Proto_SendOrder_fieldAccessorTable;
            table.ensureFieldAccessorsInitialized(SendOrder.class, Builder.class);
            return table;
        }

        /**
         * Hook the library calls to create a blank instance; the private no-argument constructor
         * gives empty lists rather than nulls.
         */
        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new SendOrder();
        }

        /**
         * Called only from Builder.buildPartial. super(builder) takes over the builder's unknown
         * fields, and the caller fills in the list fields afterwards.
         */
        private SendOrder(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Starts from an empty builder and merges the prototype through the inherited
         * descriptor-driven mergeFrom, which appends the prototype's elements one by one, so the
         * builder ends up owning its own lists instead of sharing the prototype's.
         */
        public static Builder newBuilder(SendOrder prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static SendOrder parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Empty lists instead of null let the getters and counts work on the default instance and
         * on newInstance results without null checks.
         */
        private SendOrder() {
            inputs_ = Collections.emptyList();
            outputs_ = Collections.emptyList();
        }

        public static SendOrder parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SendOrder parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        @Override
        public SendOrder getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The identity check against the shared default avoids merging an empty message. Any other
         * instance is copied field by field into a new builder, so editing that builder never
         * changes this message.
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (Builder) new Builder().mergeFrom(this);
        }

        public static SendOrder parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static SendOrder parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * Parent-aware variant the library uses when this message is edited as a child of another
         * builder; the parent is then told about changes through onChanged.
         */
        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static SendOrder parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SendOrder parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SendOrder parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SendOrder parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SendOrder parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Mutable side of SendOrder. Each repeated field lives in one of two modes: a plain list
         * guarded by an ownership bit, or a RepeatedFieldBuilderV3 once nested builders are
         * requested. After the switch the plain list is set to null, so every method checks which
         * mode is active before touching the field.
         */
        public static final class Builder extends GeneratedMessageV3.Builder implements SendOrderOrBuilder {
            /**
             * Bit 1 set means inputs_ is a private ArrayList this builder may change in place, and
             * bit 2 means the same for outputs_. A clear bit means the list may be shared, either
             * the empty list or one already handed to a built message, and must be copied before
             * it is changed.
             */
            private int bitField0_;
            private RepeatedFieldBuilderV3<Input, Input.Builder, InputOrBuilder> inputsBuilder_;
            private RepeatedFieldBuilderV3<Output, Output.Builder, OutputOrBuilder> outputsBuilder_;
            private List<Input> inputs_ = Collections.emptyList();
            private List<Output> outputs_ = Collections.emptyList();

            /**
             * Copy-on-write guard. When the builder does not own the list, it copies it into a new
             * ArrayList and claims it. Example: after build() hands inputs_ to a message and
             * clears bit 1, the next addInputs copies first, so the message's two-element list
             * stays unchanged while the builder's grows to three.
             */
            private void ensureInputsIsMutable() {
                if ((bitField0_ & 1) == 0) {
                    inputs_ = new ArrayList<>(inputs_);
                    bitField0_ |= 1;
                }
            }

            /**
             * Same copy-on-write guard for outputs_, keyed on bit 2.
             */
            private void ensureOutputsIsMutable() {
                if ((bitField0_ & 2) == 0) {
                    outputs_ = new ArrayList<>(outputs_);
                    bitField0_ |= 2;
                }
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return Binance.internal_static_Binance_Proto_SendOrder_descriptor;
            }

            /**
             * One-way switch to field-builder mode. The current list and its ownership bit seed
             * the RepeatedFieldBuilderV3, so it knows whether it may change that list in place,
             * and this builder's clean state is passed along. inputs_ is then nulled; any code
             * that later used it directly, skipping the inputsBuilder_ check, would throw a
             * NullPointerException.
             */
            private RepeatedFieldBuilderV3<Input, Input.Builder, InputOrBuilder> getInputsFieldBuilder() {
                if (inputsBuilder_ == null) {
                    inputsBuilder_ = new RepeatedFieldBuilderV3<>(inputs_, (bitField0_ & 1) != 0,
                            getParentForChildren(), isClean());
                    inputs_ = null;
                }
                return inputsBuilder_;
            }

            /**
             * Same one-way switch for outputs_, using bit 2 as the ownership flag.
             */
            private RepeatedFieldBuilderV3<Output, Output.Builder, OutputOrBuilder> getOutputsFieldBuilder() {
                if (outputsBuilder_ == null) {
                    outputsBuilder_ = new RepeatedFieldBuilderV3<>(outputs_, (bitField0_ & 2) != 0,
                            getParentForChildren(), isClean());
                    outputs_ = null;
                }
                return outputsBuilder_;
            }

            /**
             * When the library-wide alwaysUseFieldBuilders flag is set, both fields enter
             * field-builder mode at construction, so the list branches in the methods below are
             * never taken; otherwise the switch happens lazily, on the first call that needs
             * nested builders.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getInputsFieldBuilder();
                    getOutputsFieldBuilder();
                }
            }

            /**
             * In list mode the values are appended to a builder-owned copy through the library's
             * addAll helper and onChanged is called; in field-builder mode the field builder takes
             * the whole batch.
             */
            public Builder addAllInputs(Iterable<? extends Input> values) {
                if (inputsBuilder_ == null) {
                    ensureInputsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, inputs_);
                    onChanged();
                } else {
                    inputsBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Batch append for outputs, with the same two modes as addAllInputs.
             */
            public Builder addAllOutputs(Iterable<? extends Output> values) {
                if (outputsBuilder_ == null) {
                    ensureOutputsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, outputs_);
                    onChanged();
                } else {
                    outputsBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * In list mode null is rejected before ensureInputsIsMutable, so a failed call leaves
             * the list and its ownership bit as they were. The field-builder branch does no null
             * check of its own here.
             */
            public Builder addInputs(Input value) {
                if (inputsBuilder_ == null) {
                    Objects.requireNonNull(value);
                    ensureInputsIsMutable();
                    inputs_.add(value);
                    onChanged();
                } else {
                    inputsBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * Forces field-builder mode and appends a child builder seeded from the empty Input.
             * Edits made through the returned builder become part of this builder's inputs when it
             * is built.
             */
            public Input.Builder addInputsBuilder() {
                return getInputsFieldBuilder().addBuilder(Input.getDefaultInstance());
            }

            /**
             * Appends one output; the null check runs only on the list path, before any copy is
             * made.
             */
            public Builder addOutputs(Output value) {
                if (outputsBuilder_ == null) {
                    Objects.requireNonNull(value);
                    ensureOutputsIsMutable();
                    outputs_.add(value);
                    onChanged();
                } else {
                    outputsBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * Forces field-builder mode for outputs and appends a child builder seeded from the
             * empty Output.
             */
            public Output.Builder addOutputsBuilder() {
                return getOutputsFieldBuilder().addBuilder(Output.getDefaultInstance());
            }

            /**
             * In list mode the list reference is dropped rather than cleared in place, since the
             * old list may still be held by a built message. The ownership bit is cleared too, so
             * the next add copies the shared empty list.
             */
            public Builder clearInputs() {
                if (inputsBuilder_ == null) {
                    inputs_ = Collections.emptyList();
                    bitField0_ &= ~1;
                    onChanged();
                } else {
                    inputsBuilder_.clear();
                }
                return this;
            }

            /**
             * Clears outputs the same way: replace the reference and drop bit 2 in list mode, or
             * empty the field builder.
             */
            public Builder clearOutputs() {
                if (outputsBuilder_ == null) {
                    outputs_ = Collections.emptyList();
                    bitField0_ &= ~2;
                    onChanged();
                } else {
                    outputsBuilder_.clear();
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return Binance.internal_static_Binance_Proto_SendOrder_descriptor;
            }

            /**
             * Reads whichever store is active. In field-builder mode getMessage yields a finished
             * Input even when the element is currently backed by a live child builder.
             */
            @Override
            public Input getInputs(int index) {
                if (inputsBuilder_ == null) {
                    return inputs_.get(index);
                }
                return inputsBuilder_.getMessage(index);
            }

            /**
             * Returns a live child builder for an existing element and switches the field to
             * field-builder mode first; an index out of range throws.
             */
            public Input.Builder getInputsBuilder(int index) {
                return getInputsFieldBuilder().getBuilder(index);
            }

            /**
             * Also switches modes even when the caller only reads, because the returned builders
             * must stay live views of this field.
             */
            public List<Input.Builder> getInputsBuilderList() {
                return getInputsFieldBuilder().getBuilderList();
            }

            @Override
            public int getInputsCount() {
                if (inputsBuilder_ == null) {
                    return inputs_.size();
                }
                return inputsBuilder_.getCount();
            }

            /**
             * List mode returns a read-only view of the current list object. If the builder does
             * not own that list, the next change copies it into a new ArrayList and the view stops
             * following this builder; an owned list is changed in place and the view keeps up.
             */
            @Override
            public List<Input> getInputsList() {
                if (inputsBuilder_ == null) {
                    return Collections.unmodifiableList(inputs_);
                }
                return inputsBuilder_.getMessageList();
            }

            @Override
            public InputOrBuilder getInputsOrBuilder(int index) {
                if (inputsBuilder_ == null) {
                    return inputs_.get(index);
                }
                return inputsBuilder_.getMessageOrBuilder(index);
            }

            /**
             * The null test is inverted compared with the other getters but selects the same two
             * stores: field-builder elements may still be live builders, while list elements are
             * finished messages.
             */
            @Override
            public List<? extends InputOrBuilder> getInputsOrBuilderList() {
                if (inputsBuilder_ != null) {
                    return inputsBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(inputs_);
            }

            /**
             * The output getters follow the same two-mode pattern as the input getters above,
             * keyed on outputsBuilder_ and outputs_.
             */
            @Override
            public Output getOutputs(int index) {
                if (outputsBuilder_ == null) {
                    return outputs_.get(index);
                }
                return outputsBuilder_.getMessage(index);
            }

            public Output.Builder getOutputsBuilder(int index) {
                return getOutputsFieldBuilder().getBuilder(index);
            }

            public List<Output.Builder> getOutputsBuilderList() {
                return getOutputsFieldBuilder().getBuilderList();
            }

            @Override
            public int getOutputsCount() {
                if (outputsBuilder_ == null) {
                    return outputs_.size();
                }
                return outputsBuilder_.getCount();
            }

            @Override
            public List<Output> getOutputsList() {
                if (outputsBuilder_ == null) {
                    return Collections.unmodifiableList(outputs_);
                }
                return outputsBuilder_.getMessageList();
            }

            @Override
            public OutputOrBuilder getOutputsOrBuilder(int index) {
                if (outputsBuilder_ == null) {
                    return outputs_.get(index);
                }
                return outputsBuilder_.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends OutputOrBuilder> getOutputsOrBuilderList() {
                if (outputsBuilder_ != null) {
                    return outputsBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(outputs_);
            }

            /**
             * Same table as SendOrder's. Repeated calls to ensureFieldAccessorsInitialized after
             * the first do no further lookups, so calling it from either the message or the
             * builder is harmless.
             */
            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = Binance.internal_static_Binance_Proto_SendOrder_fieldAccessorTable;
                table.ensureFieldAccessorsInitialized(SendOrder.class, Builder.class);
                return table;
            }

            /**
             * Copies first when needed, so removal never touches a list that a built message still
             * holds; an out-of-range index throws from the list.
             */
            public Builder removeInputs(int index) {
                if (inputsBuilder_ == null) {
                    ensureInputsIsMutable();
                    inputs_.remove(index);
                    onChanged();
                } else {
                    inputsBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Removal for outputs, with the same copy-first rule as removeInputs.
             */
            public Builder removeOutputs(int index) {
                if (outputsBuilder_ == null) {
                    ensureOutputsIsMutable();
                    outputs_.remove(index);
                    onChanged();
                } else {
                    outputsBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Replaces an existing element; set cannot extend the list, so the index must already
             * be in range.
             */
            public Builder setInputs(int index, Input value) {
                if (inputsBuilder_ == null) {
                    Objects.requireNonNull(value);
                    ensureInputsIsMutable();
                    inputs_.set(index, value);
                    onChanged();
                } else {
                    inputsBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * Replaces one output in place, after the same null check and copy-on-write as
             * setInputs.
             */
            public Builder setOutputs(int index, Output value) {
                if (outputsBuilder_ == null) {
                    Objects.requireNonNull(value);
                    ensureOutputsIsMutable();
                    outputs_.set(index, value);
                    onChanged();
                } else {
                    outputsBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * Reached through toBuilder and newBuilder. Fields start in list mode with shared
             * empty lists unless the library flag forces field builders.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * This and the other reflective overrides below only narrow the return type to Builder
             * for chaining. The inherited implementation does the work through the field accessor
             * table, which in turn calls this class's own add, set and clear methods.
             */
            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            /**
             * Calls buildPartial and then isInitialized. The inherited isInitialized checks fields
             * labeled required, and buildDescriptor labels none that way.
             */
            @Override
            public SendOrder build() {
                SendOrder result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Hands the builder's lists to the new message instead of copying them: an owned list
             * is wrapped read-only and its bit cleared, so message and builder share it until the
             * builder's next change forces a copy. Example: after two addInputs calls bitField0_
             * is 1; afterwards it is 0 and the message holds a read-only view of the same
             * two-element ArrayList.
             */
            @Override
            public SendOrder buildPartial() {
                SendOrder result = new SendOrder(this);
                // Snapshot taken before bit 1 is cleared below. The outputs check reads the live
                // field, which gives the same answer because clearing bit 1 leaves bit 2 alone.
                int from_bitField0_ = bitField0_;
                if (inputsBuilder_ == null) {
                    if ((from_bitField0_ & 1) != 0) {
                        inputs_ = Collections.unmodifiableList(inputs_);
                        bitField0_ &= ~1;
                    }
                    result.inputs_ = inputs_;
                } else {
                    // In field-builder mode each element, including any still backed by a child
                    // builder, is built into a finished message for the result list.
                    result.inputs_ = inputsBuilder_.build();
                }
                if (outputsBuilder_ == null) {
                    if ((bitField0_ & 2) != 0) {
                        outputs_ = Collections.unmodifiableList(outputs_);
                        bitField0_ &= ~2;
                    }
                    result.outputs_ = outputs_;
                } else {
                    result.outputs_ = outputsBuilder_.build();
                }
                // Marks this builder as built at its current state, so a parent builder is not
                // notified again until the next change.
                onBuilt();
                return result;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public SendOrder getDefaultInstanceForType() {
                return SendOrder.getDefaultInstance();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public Input.Builder addInputsBuilder(int index) {
                return getInputsFieldBuilder().addBuilder(index, Input.getDefaultInstance());
            }

            public Output.Builder addOutputsBuilder(int index) {
                return getOutputsFieldBuilder().addBuilder(index, Output.getDefaultInstance());
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            /**
             * super.clear() resets the inherited state first, then each repeated field is reset in
             * whichever mode it is in, without switching modes. In list mode the list is replaced
             * rather than emptied, because it may be shared with a built message.
             */
            @Override
            public Builder clear() {
                super.clear();
                if (inputsBuilder_ == null) {
                    inputs_ = Collections.emptyList();
                    bitField0_ &= ~1;
                } else {
                    inputsBuilder_.clear();
                }
                if (outputsBuilder_ == null) {
                    outputs_ = Collections.emptyList();
                    bitField0_ &= ~2;
                } else {
                    outputsBuilder_.clear();
                }
                return this;
            }

            /**
             * Attaches the builder to a parent so that onChanged calls propagate upward; used by
             * newBuilderForType(parent).
             */
            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Inserts at index and shifts later elements right. On the list path index may equal
             * the current count to append, but not exceed it.
             */
            public Builder addInputs(int index, Input value) {
                if (inputsBuilder_ == null) {
                    Objects.requireNonNull(value);
                    ensureInputsIsMutable();
                    inputs_.add(index, value);
                    onChanged();
                } else {
                    inputsBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * Inserts one output at index, under the same bounds and null rules as addInputs(int,
             * Input).
             */
            public Builder addOutputs(int index, Output value) {
                if (outputsBuilder_ == null) {
                    Objects.requireNonNull(value);
                    ensureOutputsIsMutable();
                    outputs_.add(index, value);
                    onChanged();
                } else {
                    outputsBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * Narrows the return type of the inherited clone.
             */
            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            /**
             * Builds builderForValue at call time, so later edits to that builder do not reach
             * this field. A null builder fails on the build() call, because this overload has no
             * requireNonNull.
             */
            public Builder setInputs(int index, Input.Builder builderForValue) {
                if (inputsBuilder_ == null) {
                    ensureInputsIsMutable();
                    inputs_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    inputsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Same call-time snapshot as setInputs with a builder, applied to outputs.
             */
            public Builder setOutputs(int index, Output.Builder builderForValue) {
                if (outputsBuilder_ == null) {
                    ensureOutputsIsMutable();
                    outputs_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    outputsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Adds only the state builderForValue has at call time; that builder stays independent
             * of this field afterwards.
             */
            public Builder addInputs(Input.Builder builderForValue) {
                if (inputsBuilder_ == null) {
                    ensureInputsIsMutable();
                    inputs_.add(builderForValue.build());
                    onChanged();
                } else {
                    inputsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * Appends a snapshot of the given output builder, in either mode.
             */
            public Builder addOutputs(Output.Builder builderForValue) {
                if (outputsBuilder_ == null) {
                    ensureOutputsIsMutable();
                    outputs_.add(builderForValue.build());
                    onChanged();
                } else {
                    outputsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * Inserts a snapshot of builderForValue at index; the bounds rule is the same as for
             * addInputs(int, Input).
             */
            public Builder addInputs(int index, Input.Builder builderForValue) {
                if (inputsBuilder_ == null) {
                    ensureInputsIsMutable();
                    inputs_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    inputsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Inserts a snapshot of the given output builder at index.
             */
            public Builder addOutputs(int index, Output.Builder builderForValue) {
                if (outputsBuilder_ == null) {
                    ensureOutputsIsMutable();
                    outputs_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    outputsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }
        }

        /**
         * Message with a bytes address (tag 1) and repeated Token coins (tag 2). Unlike SendOrder
         * it keeps a presence bit for address, which hasAddress reports.
         */
        public static final class Output extends GeneratedMessageV3 implements OutputOrBuilder {
            public static final int ADDRESS_FIELD_NUMBER = 1;
            public static final int COINS_FIELD_NUMBER = 2;
            private static final long serialVersionUID = 0L;
            private static final Output DEFAULT_INSTANCE = new Output();
            @Deprecated
            public static final Parser<Output> PARSER = new AbstractParser<Output>() {
                @Override
                public Output parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    Builder builder = Output.newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(builder.buildPartial());
                        throw e;
                    } catch (IOException e) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                        wrapped.setUnfinishedMessage(builder.buildPartial());
                        throw wrapped;
                    }
                    return builder.buildPartial();
                }
            };
            /**
             * Only bit 1, address set, is used on the message; coins has no presence bit.
             */
            private int bitField0_;
            /**
             * Never null: the constructor uses ByteString.EMPTY and every builder setter rejects
             * null.
             */
            private ByteString address_;
            private List<Token> coins_;

            public static Output getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return Binance.internal_static_Binance_Proto_SendOrder_Output_descriptor;
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Output parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static Output parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Parser<Output> parser() {
                return PARSER;
            }

            /**
             * Returns the empty ByteString when unset, so only hasAddress, not an emptiness check,
             * tells an explicitly set empty address from an unset one.
             */
            @Override
            public ByteString getAddress() {
                return address_;
            }

            /**
             * Reads the stored coin list directly; an out-of-range index throws from the list.
             */
            @Override
            public Token getCoins(int index) {
                return coins_.get(index);
            }

            @Override
            public int getCoinsCount() {
                return coins_.size();
            }

            /**
             * Returns the stored list as is, which is either the empty list, a read-only wrapper
             * from buildPartial, or the field builder's result.
             */
            @Override
            public List<Token> getCoinsList() {
                return coins_;
            }

            @Override
            public TokenOrBuilder getCoinsOrBuilder(int index) {
                return coins_.get(index);
            }

            @Override
            public List<? extends TokenOrBuilder> getCoinsOrBuilderList() {
                return coins_;
            }

            @Override
            public Parser<Output> getParserForType() {
                return PARSER;
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return unknownFields;
            }

            /**
             * Reads the bit buildPartial carried over. An address parsed from the wire reaches the
             * builder through the reflective setter, so it sets this bit as well.
             */
            @Override
            public boolean hasAddress() {
                return (bitField0_ & 1) != 0;
            }

            /**
             * Lazily resolves the reflective accessors for Output and its Builder against the
             * Output table from the static block.
             */
            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = Binance.internal_static_Binance_Proto_SendOrder_Output_fieldAccessorTable;
                table.ensureFieldAccessorsInitialized(Output.class, Builder.class);
                return table;
            }

            @Override
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new Output();
            }

            /**
             * Used only by Builder.buildPartial, which fills address, coins and the presence bit
             * right after construction.
             */
            private Output(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            /**
             * Merges the prototype into a fresh builder through the inherited mergeFrom, so the
             * builder owns its own copy of the coin list.
             */
            public static Builder newBuilder(Output prototype) {
                return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            public static Output parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            /**
             * Empty defaults, so the default instance and newInstance results never expose null.
             */
            private Output() {
                address_ = ByteString.EMPTY;
                coins_ = Collections.emptyList();
            }

            public static Output parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static Output parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            @Override
            public Output getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Builder toBuilder() {
                // Skips merging for the shared default instance; any other Output is merged into a
                // new builder, leaving this message unchanged by later edits.
                return this == DEFAULT_INSTANCE ? new Builder() : (Builder) new Builder().mergeFrom(this);
            }

            public static Output parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            public static Output parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            @Override
            public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new Builder(parent);
            }

            public static Output parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            /**
             * Stream-based parse that lets an underlying IOException propagate instead of wrapping
             * it.
             */
            public static Output parseFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static Output parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static Output parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static Output parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            /**
             * Same two-mode scheme as SendOrder.Builder for coins, using bit 2 as the ownership
             * bit. Bit 1 is the address presence bit, which buildPartial carries into the message.
             */
            public static final class Builder extends GeneratedMessageV3.Builder implements OutputOrBuilder {
                private int bitField0_;
                private RepeatedFieldBuilderV3<Token, Token.Builder, TokenOrBuilder> coinsBuilder_;
                private ByteString address_ = ByteString.EMPTY;
                private List<Token> coins_ = Collections.emptyList();

                /**
                 * Copy-on-write guard for coins_, keyed on bit 2 because bit 1 already stands for
                 * address presence.
                 */
                private void ensureCoinsIsMutable() {
                    if ((bitField0_ & 2) == 0) {
                        coins_ = new ArrayList<>(coins_);
                        bitField0_ |= 2;
                    }
                }

                /**
                 * One-way switch to field-builder mode, seeded with the current list and with
                 * whether bit 2 marks it as owned; coins_ is nulled so only coinsBuilder_ is used
                 * from then on.
                 */
                private RepeatedFieldBuilderV3<Token, Token.Builder, TokenOrBuilder> getCoinsFieldBuilder() {
                    if (coinsBuilder_ == null) {
                        coinsBuilder_ = new RepeatedFieldBuilderV3<>(coins_, (bitField0_ & 2) != 0,
                                getParentForChildren(), isClean());
                        coins_ = null;
                    }
                    return coinsBuilder_;
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return Binance.internal_static_Binance_Proto_SendOrder_Output_descriptor;
                }

                /**
                 * Puts coins into field-builder mode at construction when the library flag is set.
                 */
                private void maybeForceBuilderInitialization() {
                    if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                        getCoinsFieldBuilder();
                    }
                }

                /**
                 * Appends all values to a builder-owned copy in list mode, or passes the batch to
                 * the field builder.
                 */
                public Builder addAllCoins(Iterable<? extends Token> values) {
                    if (coinsBuilder_ == null) {
                        ensureCoinsIsMutable();
                        AbstractMessageLite.Builder.addAll(values, coins_);
                        onChanged();
                    } else {
                        coinsBuilder_.addAllMessages(values);
                    }
                    return this;
                }

                /**
                 * In list mode null is rejected before any copy is made; the field-builder branch
                 * has no null check of its own here.
                 */
                public Builder addCoins(Token value) {
                    if (coinsBuilder_ == null) {
                        Objects.requireNonNull(value);
                        ensureCoinsIsMutable();
                        coins_.add(value);
                        onChanged();
                    } else {
                        coinsBuilder_.addMessage(value);
                    }
                    return this;
                }

                /**
                 * Switches coins to field-builder mode and appends a child builder seeded from the
                 * empty Token.
                 */
                public Token.Builder addCoinsBuilder() {
                    return getCoinsFieldBuilder().addBuilder(Token.getDefaultInstance());
                }

                /**
                 * Clears the presence bit and restores the default instance's empty address. The
                 * value is read from the shared instance, so it follows Output's constructor.
                 */
                public Builder clearAddress() {
                    bitField0_ &= ~1;
                    address_ = Output.getDefaultInstance().getAddress();
                    onChanged();
                    return this;
                }

                /**
                 * Replaces rather than empties the list, since a built Output may still hold it,
                 * and drops the ownership bit.
                 */
                public Builder clearCoins() {
                    if (coinsBuilder_ == null) {
                        coins_ = Collections.emptyList();
                        bitField0_ &= ~2;
                        onChanged();
                    } else {
                        coinsBuilder_.clear();
                    }
                    return this;
                }

                /**
                 * Returns the builder's current address, empty when never set.
                 */
                @Override
                public ByteString getAddress() {
                    return address_;
                }

                /**
                 * Reads from whichever coin store is active, building from a child builder when
                 * one backs the element.
                 */
                @Override
                public Token getCoins(int index) {
                    if (coinsBuilder_ == null) {
                        return coins_.get(index);
                    }
                    return coinsBuilder_.getMessage(index);
                }

                /**
                 * Returns a live child builder for an existing coin and switches modes first.
                 */
                public Token.Builder getCoinsBuilder(int index) {
                    return getCoinsFieldBuilder().getBuilder(index);
                }

                public List<Token.Builder> getCoinsBuilderList() {
                    return getCoinsFieldBuilder().getBuilderList();
                }

                @Override
                public int getCoinsCount() {
                    if (coinsBuilder_ == null) {
                        return coins_.size();
                    }
                    return coinsBuilder_.getCount();
                }

                /**
                 * List mode returns a read-only view. If the list is not yet owned, the next
                 * change copies it and the view stops following this builder.
                 */
                @Override
                public List<Token> getCoinsList() {
                    if (coinsBuilder_ == null) {
                        return Collections.unmodifiableList(coins_);
                    }
                    return coinsBuilder_.getMessageList();
                }

                @Override
                public TokenOrBuilder getCoinsOrBuilder(int index) {
                    if (coinsBuilder_ == null) {
                        return coins_.get(index);
                    }
                    return coinsBuilder_.getMessageOrBuilder(index);
                }

                /**
                 * Returns live child builders in field-builder mode and finished Tokens in list
                 * mode.
                 */
                @Override
                public List<? extends TokenOrBuilder> getCoinsOrBuilderList() {
                    if (coinsBuilder_ != null) {
                        return coinsBuilder_.getMessageOrBuilderList();
                    }
                    return Collections.unmodifiableList(coins_);
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return Binance.internal_static_Binance_Proto_SendOrder_Output_descriptor;
                }

                @Override
                public boolean hasAddress() {
                    return (bitField0_ & 1) != 0;
                }

                /**
                 * Lazily resolves the accessors against the same Output table the message uses.
                 */
                @Override
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    GeneratedMessageV3.FieldAccessorTable table = Binance.internal_static_Binance_Proto_SendOrder_Output_fieldAccessorTable;
                    table.ensureFieldAccessorsInitialized(Output.class, Builder.class);
                    return table;
                }

                /**
                 * Copies first when needed, so removing a coin never affects a built Output.
                 */
                public Builder removeCoins(int index) {
                    if (coinsBuilder_ == null) {
                        ensureCoinsIsMutable();
                        coins_.remove(index);
                        onChanged();
                    } else {
                        coinsBuilder_.remove(index);
                    }
                    return this;
                }

                /**
                 * Sets the presence bit even for an empty ByteString, so hasAddress turns true and
                 * an explicitly empty address stays distinct from an unset one.
                 */
                public Builder setAddress(ByteString value) {
                    Objects.requireNonNull(value);
                    bitField0_ |= 1;
                    address_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Replaces an existing coin in place; the index must already be in range.
                 */
                public Builder setCoins(int index, Token value) {
                    if (coinsBuilder_ == null) {
                        Objects.requireNonNull(value);
                        ensureCoinsIsMutable();
                        coins_.set(index, value);
                        onChanged();
                    } else {
                        coinsBuilder_.setMessage(index, value);
                    }
                    return this;
                }

                private Builder() {
                    maybeForceBuilderInitialization();
                }

                @Override
                public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    return (Builder) super.addRepeatedField(field, value);
                }

                /**
                 * Calls buildPartial and then the inherited isInitialized, which has no required
                 * field to enforce here.
                 */
                @Override
                public Output build() {
                    Output result = buildPartial();
                    if (!result.isInitialized()) {
                        throw AbstractMessage.Builder.newUninitializedMessageException(result);
                    }
                    return result;
                }

                /**
                 * Builder bit 1 maps to message bit 1, while builder bit 2 concerns list ownership
                 * and is not copied. Example: builder bits 3, address set and coins owned, give
                 * message bits 1, and the builder is left with bits 1 once coins are handed over
                 * read-only.
                 */
                @Override
                public Output buildPartial() {
                    Output result = new Output(this);
                    int from_bitField0_ = bitField0_;
                    int to_bitField0_ = 0;
                    if ((from_bitField0_ & 1) != 0) {
                        to_bitField0_ = 1;
                    }
                    // Copied whether or not it was set; when unset it is the builder's
                    // ByteString.EMPTY.
                    result.address_ = address_;
                    if (coinsBuilder_ == null) {
                        // Tests the live field rather than from_bitField0_; both give the same
                        // answer since nothing in this method has changed bit 2 yet.
                        if ((bitField0_ & 2) != 0) {
                            coins_ = Collections.unmodifiableList(coins_);
                            bitField0_ &= ~2;
                        }
                        result.coins_ = coins_;
                    } else {
                        result.coins_ = coinsBuilder_.build();
                    }
                    result.bitField0_ = to_bitField0_;
                    onBuilt();
                    return result;
                }

                @Override
                public Builder clearField(Descriptors.FieldDescriptor field) {
                    return (Builder) super.clearField(field);
                }

                @Override
                public Output getDefaultInstanceForType() {
                    return Output.getDefaultInstance();
                }

                @Override
                public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    return (Builder) super.setField(field, value);
                }

                @Override
                public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                    return (Builder) super.setRepeatedField(field, index, value);
                }

                @Override
                public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                    return (Builder) super.setUnknownFields(unknownFields);
                }

                public Token.Builder addCoinsBuilder(int index) {
                    return getCoinsFieldBuilder().addBuilder(index, Token.getDefaultInstance());
                }

                @Override
                public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return (Builder) super.clearOneof(oneof);
                }

                @Override
                public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return (Builder) super.mergeUnknownFields(unknownFields);
                }

                /**
                 * Resets the address to empty and clears its presence bit, then resets coins in
                 * whichever mode they are in.
                 */
                @Override
                public Builder clear() {
                    super.clear();
                    address_ = ByteString.EMPTY;
                    bitField0_ &= ~1;
                    if (coinsBuilder_ == null) {
                        coins_ = Collections.emptyList();
                        bitField0_ &= ~2;
                    } else {
                        coinsBuilder_.clear();
                    }
                    return this;
                }

                /**
                 * Parent-attached builder used when an Output is edited inside SendOrder's inputs
                 * or outputs field builder, so onChanged reaches the parent.
                 */
                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                /**
                 * Inserts a coin at index; on the list path index may equal the count to append.
                 */
                public Builder addCoins(int index, Token value) {
                    if (coinsBuilder_ == null) {
                        Objects.requireNonNull(value);
                        ensureCoinsIsMutable();
                        coins_.add(index, value);
                        onChanged();
                    } else {
                        coinsBuilder_.addMessage(index, value);
                    }
                    return this;
                }

                @Override
                public Builder clone() {
                    return (Builder) super.clone();
                }

                /**
                 * Builds builderForValue at call time; a null builder fails on that build() call.
                 */
                public Builder setCoins(int index, Token.Builder builderForValue) {
                    if (coinsBuilder_ == null) {
                        ensureCoinsIsMutable();
                        coins_.set(index, builderForValue.build());
                        onChanged();
                    } else {
                        coinsBuilder_.setMessage(index, builderForValue.build());
                    }
                    return this;
                }

                /**
                 * Adds a call-time snapshot of the given Token builder.
                 */
                public Builder addCoins(Token.Builder builderForValue) {
                    if (coinsBuilder_ == null) {
                        ensureCoinsIsMutable();
                        coins_.add(builderForValue.build());
                        onChanged();
                    } else {
                        coinsBuilder_.addMessage(builderForValue.build());
                    }
                    return this;
                }

                /**
                 * Inserts a call-time snapshot of the given Token builder at index.
                 */
                public Builder addCoins(int index, Token.Builder builderForValue) {
                    if (coinsBuilder_ == null) {
                        ensureCoinsIsMutable();
                        coins_.add(index, builderForValue.build());
                        onChanged();
                    } else {
                        coinsBuilder_.addMessage(index, builderForValue.build());
                    }
                    return this;
                }
            }
        }

        /**
         * Read-only view shared by Output and Output.Builder, so code that only reads can take
         * either; the reflective methods it redeclares come unchanged from MessageOrBuilder.
         */
        public interface OutputOrBuilder extends MessageOrBuilder {
            List<String> findInitializationErrors();

            ByteString getAddress();

            @Override
            Map<Descriptors.FieldDescriptor, Object> getAllFields();

            Token getCoins(int index);

            int getCoinsCount();

            List<Token> getCoinsList();

            TokenOrBuilder getCoinsOrBuilder(int index);

            List<? extends TokenOrBuilder> getCoinsOrBuilderList();

            @Override
            Message getDefaultInstanceForType();

            @Override
            Descriptors.Descriptor getDescriptorForType();

            @Override
            Object getField(Descriptors.FieldDescriptor field);

            String getInitializationErrorString();

            Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

            Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

            int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

            @Override
            UnknownFieldSet getUnknownFields();

            boolean hasAddress();

            @Override
            boolean hasField(Descriptors.FieldDescriptor field);

            boolean hasOneof(Descriptors.OneofDescriptor oneof);

            @Override
            boolean isInitialized();
        }

        /**
         * Same shape and bit layout as Output: a bytes address with a presence bit and repeated
         * Token coins. The two classes differ only in the descriptor and accessor table they read.
         */
        public static final class Input extends GeneratedMessageV3 implements InputOrBuilder {
            public static final int ADDRESS_FIELD_NUMBER = 1;
            public static final int COINS_FIELD_NUMBER = 2;
            private static final long serialVersionUID = 0L;
            private static final Input DEFAULT_INSTANCE = new Input();
            @Deprecated
            public static final Parser<Input> PARSER = new AbstractParser<Input>() {
                @Override
                public Input parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // Decodes into a fresh builder; on failure the partly filled Input is attached
                    // to the exception.
                    Builder builder = Input.newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(builder.buildPartial());
                        throw e;
                    } catch (IOException e) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                        wrapped.setUnfinishedMessage(builder.buildPartial());
                        throw wrapped;
                    }
                    return builder.buildPartial();
                }
            };
            /**
             * Bit 1 records that address was set; coins has no bit on the message.
             */
            private int bitField0_;
            private ByteString address_;
            private List<Token> coins_;

            public static Input getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return Binance.internal_static_Binance_Proto_SendOrder_Input_descriptor;
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Input parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static Input parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Parser<Input> parser() {
                return PARSER;
            }

            /**
             * Returns ByteString.EMPTY when unset; use hasAddress to tell an unset address from an
             * empty one.
             */
            @Override
            public ByteString getAddress() {
                return address_;
            }

            /**
             * Direct list read; an out-of-range index throws, even on the default instance.
             */
            @Override
            public Token getCoins(int index) {
                return coins_.get(index);
            }

            @Override
            public int getCoinsCount() {
                return coins_.size();
            }

            /**
             * Returns the stored coin list itself, which callers cannot change: it is the empty
             * list, a wrapper from buildPartial, or the field builder's result.
             */
            @Override
            public List<Token> getCoinsList() {
                return coins_;
            }

            @Override
            public TokenOrBuilder getCoinsOrBuilder(int index) {
                return coins_.get(index);
            }

            @Override
            public List<? extends TokenOrBuilder> getCoinsOrBuilderList() {
                return coins_;
            }

            @Override
            public Parser<Input> getParserForType() {
                return PARSER;
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return unknownFields;
            }

            /**
             * Reports the bit buildPartial copied from the builder's bit 1.
             */
            @Override
            public boolean hasAddress() {
                return (bitField0_ & 1) != 0;
            }

            /**
             * Resolves the Input accessors on first use against the Input table built in the
             * static block.
             */
            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = Binance.internal_static_Binance_Proto_SendOrder_Input_fieldAccessorTable;
                table.ensureFieldAccessorsInitialized(Input.class, Builder.class);
                return table;
            }

            @Override
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new Input();
            }

            private Input(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            /**
             * Copies the prototype into a fresh builder through the inherited mergeFrom, so the
             * result does not share the prototype's list.
             */
            public static Builder newBuilder(Input prototype) {
                return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            public static Input parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            /**
             * Empty address and empty coin list, so the default instance reads cleanly without
             * null checks.
             */
            private Input() {
                address_ = ByteString.EMPTY;
                coins_ = Collections.emptyList();
            }

            public static Input parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static Input parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            @Override
            public Input getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Fast path for the shared default; other instances are merged into a new builder.
             */
            @Override
            public Builder toBuilder() {
                return this == DEFAULT_INSTANCE ? new Builder() : (Builder) new Builder().mergeFrom(this);
            }

            public static Input parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            public static Input parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            @Override
            public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new Builder(parent);
            }

            public static Input parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            /**
             * Stream variant that lets stream errors through as IOException.
             */
            public static Input parseFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static Input parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static Input parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static Input parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            /**
             * Builder for Input, with the same two-mode coins handling and bit layout as
             * Output.Builder: bit 1 means address set and bit 2 means coins_ is an owned
             * ArrayList.
             */
            public static final class Builder extends GeneratedMessageV3.Builder implements InputOrBuilder {
                private int bitField0_;
                private RepeatedFieldBuilderV3<Token, Token.Builder, TokenOrBuilder> coinsBuilder_;
                private ByteString address_ = ByteString.EMPTY;
                private List<Token> coins_ = Collections.emptyList();

                /**
                 * Copies a shared coin list before the first change and marks it owned with bit 2.
                 */
                private void ensureCoinsIsMutable() {
                    if ((bitField0_ & 2) == 0) {
                        coins_ = new ArrayList<>(coins_);
                        bitField0_ |= 2;
                    }
                }

                /**
                 * Permanent switch to field-builder mode; coins_ becomes null and only
                 * coinsBuilder_ is used from then on.
                 */
                private RepeatedFieldBuilderV3<Token, Token.Builder, TokenOrBuilder> getCoinsFieldBuilder() {
                    if (coinsBuilder_ == null) {
                        coinsBuilder_ = new RepeatedFieldBuilderV3<>(coins_, (bitField0_ & 2) != 0,
                                getParentForChildren(), isClean());
                        coins_ = null;
                    }
                    return coinsBuilder_;
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return Binance.internal_static_Binance_Proto_SendOrder_Input_descriptor;
                }

                /**
                 * Creates the coin field builder eagerly only when the library flag asks for it.
                 */
                private void maybeForceBuilderInitialization() {
                    if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                        getCoinsFieldBuilder();
                    }
                }

                /**
                 * Batch append for coins, into an owned list or through the field builder.
                 */
                public Builder addAllCoins(Iterable<? extends Token> values) {
                    if (coinsBuilder_ == null) {
                        ensureCoinsIsMutable();
                        AbstractMessageLite.Builder.addAll(values, coins_);
                        onChanged();
                    } else {
                        coinsBuilder_.addAllMessages(values);
                    }
                    return this;
                }

                /**
                 * Rejects null before touching the list in list mode; the field-builder branch
                 * here has no check.
                 */
                public Builder addCoins(Token value) {
                    if (coinsBuilder_ == null) {
                        Objects.requireNonNull(value);
                        ensureCoinsIsMutable();
                        coins_.add(value);
                        onChanged();
                    } else {
                        coinsBuilder_.addMessage(value);
                    }
                    return this;
                }

                /**
                 * Switches to field-builder mode and appends a child builder seeded from the empty
                 * Token.
                 */
                public Token.Builder addCoinsBuilder() {
                    return getCoinsFieldBuilder().addBuilder(Token.getDefaultInstance());
                }

                /**
                 * Drops the presence bit and restores the empty address taken from the default
                 * instance.
                 */
                public Builder clearAddress() {
                    bitField0_ &= ~1;
                    address_ = Input.getDefaultInstance().getAddress();
                    onChanged();
                    return this;
                }

                /**
                 * Replaces the coin list reference, leaving any list a built Input holds
                 * untouched.
                 */
                public Builder clearCoins() {
                    if (coinsBuilder_ == null) {
                        coins_ = Collections.emptyList();
                        bitField0_ &= ~2;
                        onChanged();
                    } else {
                        coinsBuilder_.clear();
                    }
                    return this;
                }

                @Override
                public ByteString getAddress() {
                    return address_;
                }

                /**
                 * Reads the active coin store; in field-builder mode a child-backed element is
                 * built on demand.
                 */
                @Override
                public Token getCoins(int index) {
                    if (coinsBuilder_ == null) {
                        return coins_.get(index);
                    }
                    return coinsBuilder_.getMessage(index);
                }

                /**
                 * Returns a live child builder for an existing coin, switching to field-builder
                 * mode.
                 */
                public Token.Builder getCoinsBuilder(int index) {
                    return getCoinsFieldBuilder().getBuilder(index);
                }

                public List<Token.Builder> getCoinsBuilderList() {
                    return getCoinsFieldBuilder().getBuilderList();
                }

                @Override
                public int getCoinsCount() {
                    if (coinsBuilder_ == null) {
                        return coins_.size();
                    }
                    return coinsBuilder_.getCount();
                }

                /**
                 * Read-only view of the current coin list in list mode; it can stop following the
                 * builder once a copy-on-write happens.
                 */
                @Override
                public List<Token> getCoinsList() {
                    if (coinsBuilder_ == null) {
                        return Collections.unmodifiableList(coins_);
                    }
                    return coinsBuilder_.getMessageList();
                }

                @Override
                public TokenOrBuilder getCoinsOrBuilder(int index) {
                    if (coinsBuilder_ == null) {
                        return coins_.get(index);
                    }
                    return coinsBuilder_.getMessageOrBuilder(index);
                }

                @Override
                public List<? extends TokenOrBuilder> getCoinsOrBuilderList() {
                    if (coinsBuilder_ != null) {
                        return coinsBuilder_.getMessageOrBuilderList();
                    }
                    return Collections.unmodifiableList(coins_);
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return Binance.internal_static_Binance_Proto_SendOrder_Input_descriptor;
                }

                /**
                 * True only after setAddress and before clearAddress or clear.
                 */
                @Override
                public boolean hasAddress() {
                    return (bitField0_ & 1) != 0;
                }

                @Override
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    GeneratedMessageV3.FieldAccessorTable table = Binance.internal_static_Binance_Proto_SendOrder_Input_fieldAccessorTable;
                    table.ensureFieldAccessorsInitialized(Input.class, Builder.class);
                    return table;
                }

                /**
                 * Removes a coin, copying the list first when the builder does not yet own it.
                 */
                public Builder removeCoins(int index) {
                    if (coinsBuilder_ == null) {
                        ensureCoinsIsMutable();
                        coins_.remove(index);
                        onChanged();
                    } else {
                        coinsBuilder_.remove(index);
                    }
                    return this;
                }

                /**
                 * Marks the address as set even for an empty value, so the built Input reports
                 * hasAddress true.
                 */
                public Builder setAddress(ByteString value) {
                    Objects.requireNonNull(value);
                    bitField0_ |= 1;
                    address_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Replaces an existing coin; the index must already be in range.
                 */
                public Builder setCoins(int index, Token value) {
                    if (coinsBuilder_ == null) {
                        Objects.requireNonNull(value);
                        ensureCoinsIsMutable();
                        coins_.set(index, value);
                        onChanged();
                    } else {
                        coinsBuilder_.setMessage(index, value);
                    }
                    return this;
                }

                private Builder() {
                    maybeForceBuilderInitialization();
                }

                @Override
                public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    return (Builder) super.addRepeatedField(field, value);
                }

                /**
                 * Calls buildPartial and then the inherited isInitialized; no field in this schema
                 * is labeled required.
                 */
                @Override
                public Input build() {
                    Input result = buildPartial();
                    if (!result.isInitialized()) {
                        throw AbstractMessage.Builder.newUninitializedMessageException(result);
                    }
                    return result;
                }

                /**
                 * Carries only the address bit into the message and hands coins over read-only
                 * when owned. Example: after setAddress and one addCoins, bits are 3; the Input
                 * gets bits 1 and the builder keeps bits 1.
                 */
                @Override
                public Input buildPartial() {
                    Input result = new Input(this);
                    int from_bitField0_ = bitField0_;
                    int to_bitField0_ = 0;
                    if ((from_bitField0_ & 1) != 0) {
                        to_bitField0_ = 1;
                    }
                    // Copied even when unset, in which case it is the builder's empty ByteString.
                    result.address_ = address_;
                    if (coinsBuilder_ == null) {
                        if ((bitField0_ & 2) != 0) {
                            coins_ = Collections.unmodifiableList(coins_);
                            bitField0_ &= ~2;
                        }
                        result.coins_ = coins_;
                    } else {
                        result.coins_ = coinsBuilder_.build();
                    }
                    result.bitField0_ = to_bitField0_;
                    onBuilt();
                    return result;
                }

                @Override
                public Builder clearField(Descriptors.FieldDescriptor field) {
                    return (Builder) super.clearField(field);
                }

                @Override
                public Input getDefaultInstanceForType() {
                    return Input.getDefaultInstance();
                }

                @Override
                public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    return (Builder) super.setField(field, value);
                }

                @Override
                public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                    return (Builder) super.setRepeatedField(field, index, value);
                }

                @Override
                public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                    return (Builder) super.setUnknownFields(unknownFields);
                }

                public Token.Builder addCoinsBuilder(int index) {
                    return getCoinsFieldBuilder().addBuilder(index, Token.getDefaultInstance());
                }

                @Override
                public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return (Builder) super.clearOneof(oneof);
                }

                @Override
                public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return (Builder) super.mergeUnknownFields(unknownFields);
                }

                /**
                 * Resets unknown fields through super.clear(), then the address, its presence bit
                 * and the coins in their current mode.
                 */
                @Override
                public Builder clear() {
                    super.clear();
                    address_ = ByteString.EMPTY;
                    bitField0_ &= ~1;
                    if (coinsBuilder_ == null) {
                        coins_ = Collections.emptyList();
                        bitField0_ &= ~2;
                    } else {
                        coinsBuilder_.clear();
                    }
                    return this;
                }

                /**
                 * Attaches this builder to a parent field builder so that its changes are reported
                 * upward.
                 */
                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                /**
                 * Inserts at index and shifts later coins right; the list path allows index equal
                 * to the count.
                 */
                public Builder addCoins(int index, Token value) {
                    if (coinsBuilder_ == null) {
                        Objects.requireNonNull(value);
                        ensureCoinsIsMutable();
                        coins_.add(index, value);
                        onChanged();
                    } else {
                        coinsBuilder_.addMessage(index, value);
                    }
                    return this;
                }

                @Override
                public Builder clone() {
                    return (Builder) super.clone();
                }

                /**
                 * Replaces a coin with a snapshot of builderForValue taken at call time.
                 */
                public Builder setCoins(int index, Token.Builder builderForValue) {
                    if (coinsBuilder_ == null) {
                        ensureCoinsIsMutable();
                        coins_.set(index, builderForValue.build());
                        onChanged();
                    } else {
                        coinsBuilder_.setMessage(index, builderForValue.build());
                    }
                    return this;
                }

                /**
                 * Appends a snapshot of the given Token builder.
                 */
                public Builder addCoins(Token.Builder builderForValue) {
                    if (coinsBuilder_ == null) {
                        ensureCoinsIsMutable();
                        coins_.add(builderForValue.build());
                        onChanged();
                    } else {
                        coinsBuilder_.addMessage(builderForValue.build());
                    }
                    return this;
                }

                /**
                 * Inserts a snapshot of the given Token builder at index.
                 */
                public Builder addCoins(int index, Token.Builder builderForValue) {
                    if (coinsBuilder_ == null) {
                        ensureCoinsIsMutable();
                        coins_.add(index, builderForValue.build());
                        onChanged();
                    } else {
                        coinsBuilder_.addMessage(index, builderForValue.build());
                    }
                    return this;
                }
            }
        }

        /**
         * Read-only interface shared by Input and Input.Builder; the reflective declarations
         * repeat MessageOrBuilder's and add no behavior.
         */
        public interface InputOrBuilder extends MessageOrBuilder {
            List<String> findInitializationErrors();

            ByteString getAddress();

            @Override
            Map<Descriptors.FieldDescriptor, Object> getAllFields();

            Token getCoins(int index);

            int getCoinsCount();

            List<Token> getCoinsList();

            TokenOrBuilder getCoinsOrBuilder(int index);

            List<? extends TokenOrBuilder> getCoinsOrBuilderList();

            @Override
            Message getDefaultInstanceForType();

            @Override
            Descriptors.Descriptor getDescriptorForType();

            @Override
            Object getField(Descriptors.FieldDescriptor field);

            String getInitializationErrorString();

            Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

            Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

            int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

            @Override
            UnknownFieldSet getUnknownFields();

            boolean hasAddress();

            @Override
            boolean hasField(Descriptors.FieldDescriptor field);

            boolean hasOneof(Descriptors.OneofDescriptor oneof);

            @Override
            boolean isInitialized();
        }

        /**
         * Leaf message with a string denom (tag 1) and an int64 amount (tag 2), each with a
         * presence bit: bit 1 for denom, bit 2 for amount. denom_ holds either a String or its
         * UTF-8 bytes and converts lazily between the two.
         */
        public static final class Token extends GeneratedMessageV3 implements TokenOrBuilder {
            public static final int AMOUNT_FIELD_NUMBER = 2;
            public static final int DENOM_FIELD_NUMBER = 1;
            private static final long serialVersionUID = 0L;
            private static final Token DEFAULT_INSTANCE = new Token();
            @Deprecated
            public static final Parser<Token> PARSER = new AbstractParser<Token>() {
                @Override
                public Token parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // Decodes into a fresh builder and attaches the partial Token to any
                    // exception.
                    Builder builder = Token.newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(builder.buildPartial());
                        throw e;
                    } catch (IOException e) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                        wrapped.setUnfinishedMessage(builder.buildPartial());
                        throw wrapped;
                    }
                    return builder.buildPartial();
                }
            };
            /**
             * Stays 0 unless buildPartial saw the amount bit, so an unset amount reads as 0.
             */
            private long amount_;
            private int bitField0_;
            /**
             * Holds a String or a ByteString and is never null: the constructor sets "", and
             * builder setters reject null. volatile makes a cached conversion written by one
             * thread visible to others.
             */
            private volatile Object denom_;

            public static Token getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return Binance.internal_static_Binance_Proto_SendOrder_Token_descriptor;
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Token parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static Token parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Parser<Token> parser() {
                return PARSER;
            }

            /**
             * Returns 0 for an unset amount; hasAmount tells an unset amount from an explicit 0.
             */
            @Override
            public long getAmount() {
                return amount_;
            }

            /**
             * A String is returned as is. A ByteString is decoded as UTF-8, and the String is
             * cached only when the bytes are valid; invalid bytes are decoded again on every call,
             * with bad sequences replaced, while the original bytes stay for getDenomBytes.
             */
            @Override
            public String getDenom() {
                Object ref = denom_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    denom_ = s;
                }
                return s;
            }

            /**
             * Encodes a String to UTF-8 and caches the bytes in place of the String, so
             * alternating calls with getDenom swap the cached form back and forth. Example: denom
             * "abc" becomes a 3-byte ByteString here, and the next getDenom decodes and caches
             * "abc" again.
             */
            @Override
            public ByteString getDenomBytes() {
                Object ref = denom_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    denom_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            @Override
            public Parser<Token> getParserForType() {
                return PARSER;
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return unknownFields;
            }

            /**
             * Bit 2, set only when the builder's setAmount ran, including for an explicit 0.
             */
            @Override
            public boolean hasAmount() {
                return (bitField0_ & 2) != 0;
            }

            /**
             * Bit 1, set by setDenom or setDenomBytes on the builder, including for an empty
             * string.
             */
            @Override
            public boolean hasDenom() {
                return (bitField0_ & 1) != 0;
            }

            /**
             * Resolves the Denom and Amount accessors lazily; the stems must match getDenom,
             * setAmount and the rest.
             */
            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = Binance.internal_static_Binance_Proto_SendOrder_Token_fieldAccessorTable;
                table.ensureFieldAccessorsInitialized(Token.class, Builder.class);
                return table;
            }

            @Override
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new Token();
            }

            /**
             * Used only by Builder.buildPartial, which then fills denom, amount and the bits.
             */
            private Token(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            /**
             * Merges the prototype into a fresh builder through the inherited mergeFrom.
             */
            public static Builder newBuilder(Token prototype) {
                return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            public static Token parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            /**
             * Only denom needs setting; amount_ and bitField0_ keep Java's zero defaults, meaning
             * amount 0 and nothing marked as set.
             */
            private Token() {
                denom_ = "";
            }

            public static Token parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static Token parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            @Override
            public Token getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Shared-default fast path; any other Token is copied into a new builder.
             */
            @Override
            public Builder toBuilder() {
                return this == DEFAULT_INSTANCE ? new Builder() : (Builder) new Builder().mergeFrom(this);
            }

            public static Token parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            public static Token parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            @Override
            public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new Builder(parent);
            }

            public static Token parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            /**
             * Stream variant that surfaces stream errors as IOException.
             */
            public static Token parseFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static Token parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static Token parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static Token parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            /**
             * Holds the same fields and bit layout as Token, so buildPartial copies bits directly
             * instead of remapping them. There are no message-typed fields, so there is no
             * field-builder mode.
             */
            public static final class Builder extends GeneratedMessageV3.Builder implements TokenOrBuilder {
                private long amount_;
                private int bitField0_;
                /**
                 * Same String-or-ByteString scheme as Token.denom_, starting as the empty string.
                 */
                private Object denom_ = "";

                public static final Descriptors.Descriptor getDescriptor() {
                    return Binance.internal_static_Binance_Proto_SendOrder_Token_descriptor;
                }

                /**
                 * No message-typed fields, so there are no field builders to create whichever way
                 * the flag is set.
                 */
                private void maybeForceBuilderInitialization() {
                    if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    }
                }

                /**
                 * Clears bit 2 and resets the value to 0, so hasAmount and getAmount both match an
                 * amount that was never set.
                 */
                public Builder clearAmount() {
                    bitField0_ &= ~2;
                    amount_ = 0L;
                    onChanged();
                    return this;
                }

                /**
                 * Restores the default instance's denom, which its constructor sets to the empty
                 * string, and clears bit 1.
                 */
                public Builder clearDenom() {
                    bitField0_ &= ~1;
                    denom_ = Token.getDefaultInstance().getDenom();
                    onChanged();
                    return this;
                }

                @Override
                public long getAmount() {
                    return amount_;
                }

                /**
                 * Same lazy decode-and-cache as Token.getDenom, with the type test written the
                 * other way round.
                 */
                @Override
                public String getDenom() {
                    Object ref = denom_;
                    if (!(ref instanceof String)) {
                        ByteString bs = (ByteString) ref;
                        String s = bs.toStringUtf8();
                        if (bs.isValidUtf8()) {
                            denom_ = s;
                        }
                        return s;
                    }
                    return (String) ref;
                }

                /**
                 * Encodes and caches the bytes in place of a stored String, as Token.getDenomBytes
                 * does.
                 */
                @Override
                public ByteString getDenomBytes() {
                    Object ref = denom_;
                    if (ref instanceof String) {
                        ByteString b = ByteString.copyFromUtf8((String) ref);
                        denom_ = b;
                        return b;
                    }
                    return (ByteString) ref;
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return Binance.internal_static_Binance_Proto_SendOrder_Token_descriptor;
                }

                @Override
                public boolean hasAmount() {
                    return (bitField0_ & 2) != 0;
                }

                @Override
                public boolean hasDenom() {
                    return (bitField0_ & 1) != 0;
                }

                @Override
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    GeneratedMessageV3.FieldAccessorTable table = Binance.internal_static_Binance_Proto_SendOrder_Token_fieldAccessorTable;
                    table.ensureFieldAccessorsInitialized(Token.class, Builder.class);
                    return table;
                }

                /**
                 * Sets bit 2 even for 0, so an explicit zero amount reports hasAmount true in the
                 * built Token.
                 */
                public Builder setAmount(long value) {
                    bitField0_ |= 2;
                    amount_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Stores the String unencoded; the UTF-8 encoding happens only when bytes are
                 * asked for.
                 */
                public Builder setDenom(String value) {
                    Objects.requireNonNull(value);
                    bitField0_ |= 1;
                    denom_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Stores the raw bytes without checking that they are valid UTF-8; getDenom then
                 * decodes them, replacing invalid sequences.
                 */
                public Builder setDenomBytes(ByteString value) {
                    Objects.requireNonNull(value);
                    bitField0_ |= 1;
                    denom_ = value;
                    onChanged();
                    return this;
                }

                private Builder() {
                    maybeForceBuilderInitialization();
                }

                @Override
                public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    return (Builder) super.addRepeatedField(field, value);
                }

                /**
                 * Calls buildPartial and then the inherited isInitialized, which has no required
                 * field to enforce here.
                 */
                @Override
                public Token build() {
                    Token result = buildPartial();
                    if (!result.isInitialized()) {
                        throw AbstractMessage.Builder.newUninitializedMessageException(result);
                    }
                    return result;
                }

                /**
                 * denom_ is copied unconditionally, as "" when unset, while amount_ is copied only
                 * when bit 2 is set; both bits carry over unchanged. Example: after only
                 * setAmount(5), builder bits are 2, and the Token gets amount 5, bits 2 and
                 * hasDenom false.
                 */
                @Override
                public Token buildPartial() {
                    Token result = new Token(this);
                    int from_bitField0_ = bitField0_;
                    int to_bitField0_ = 0;
                    if ((from_bitField0_ & 1) != 0) {
                        to_bitField0_ = 1;
                    }
                    result.denom_ = denom_;
                    if ((from_bitField0_ & 2) != 0) {
                        result.amount_ = amount_;
                        to_bitField0_ |= 2;
                    }
                    result.bitField0_ = to_bitField0_;
                    onBuilt();
                    return result;
                }

                @Override
                public Builder clearField(Descriptors.FieldDescriptor field) {
                    return (Builder) super.clearField(field);
                }

                @Override
                public Token getDefaultInstanceForType() {
                    return Token.getDefaultInstance();
                }

                @Override
                public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    return (Builder) super.setField(field, value);
                }

                @Override
                public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                    return (Builder) super.setRepeatedField(field, index, value);
                }

                @Override
                public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                    return (Builder) super.setUnknownFields(unknownFields);
                }

                @Override
                public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return (Builder) super.clearOneof(oneof);
                }

                @Override
                public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return (Builder) super.mergeUnknownFields(unknownFields);
                }

                /**
                 * super.clear() resets unknown fields; then denom and amount go back to "" and 0
                 * with both presence bits cleared.
                 */
                @Override
                public Builder clear() {
                    super.clear();
                    denom_ = "";
                    bitField0_ &= ~1;
                    amount_ = 0L;
                    bitField0_ &= ~2;
                    return this;
                }

                /**
                 * Parent-attached builder, used when a Token is edited as a coin inside an Input
                 * or Output builder.
                 */
                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                @Override
                public Builder clone() {
                    return (Builder) super.clone();
                }
            }
        }

        /**
         * Read-only interface shared by Token and Token.Builder, exposing denom in both String and
         * byte forms.
         */
        public interface TokenOrBuilder extends MessageOrBuilder {
            List<String> findInitializationErrors();

            @Override
            Map<Descriptors.FieldDescriptor, Object> getAllFields();

            long getAmount();

            @Override
            Message getDefaultInstanceForType();

            String getDenom();

            ByteString getDenomBytes();

            @Override
            Descriptors.Descriptor getDescriptorForType();

            @Override
            Object getField(Descriptors.FieldDescriptor field);

            String getInitializationErrorString();

            Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

            Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

            int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

            @Override
            UnknownFieldSet getUnknownFields();

            boolean hasAmount();

            boolean hasDenom();

            @Override
            boolean hasField(Descriptors.FieldDescriptor field);

            boolean hasOneof(Descriptors.OneofDescriptor oneof);

            @Override
            boolean isInitialized();
        }
    }

    /**
     * Read-side interface shared by SendOrder and its Builder. It declares no has-method for
     * inputs or outputs, so callers test getInputsCount or getOutputsCount instead.
     */
    public interface SendOrderOrBuilder extends MessageOrBuilder {
        List<String> findInitializationErrors();

        @Override
        Map<Descriptors.FieldDescriptor, Object> getAllFields();

        @Override
        Message getDefaultInstanceForType();

        @Override
        Descriptors.Descriptor getDescriptorForType();

        @Override
        Object getField(Descriptors.FieldDescriptor field);

        String getInitializationErrorString();

        SendOrder.Input getInputs(int index);

        int getInputsCount();

        List<SendOrder.Input> getInputsList();

        SendOrder.InputOrBuilder getInputsOrBuilder(int index);

        List<? extends SendOrder.InputOrBuilder> getInputsOrBuilderList();

        Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

        SendOrder.Output getOutputs(int index);

        int getOutputsCount();

        List<SendOrder.Output> getOutputsList();

        SendOrder.OutputOrBuilder getOutputsOrBuilder(int index);

        List<? extends SendOrder.OutputOrBuilder> getOutputsOrBuilderList();

        Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

        int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

        @Override
        UnknownFieldSet getUnknownFields();

        @Override
        boolean hasField(Descriptors.FieldDescriptor field);

        boolean hasOneof(Descriptors.OneofDescriptor oneof);

        @Override
        boolean isInitialized();
    }

    /**
     * Message with bytes pub_key and signature and int64 account_number and sequence (tags 1 to
     * 4), each with its own presence bit: 1, 2, 4 and 8 in tag order. The nested PubKey type is
     * declared in the schema, but no Signature field refers to it.
     */
    public static final class Signature extends GeneratedMessageV3 implements SignatureOrBuilder {
        public static final int ACCOUNT_NUMBER_FIELD_NUMBER = 3;
        public static final int PUB_KEY_FIELD_NUMBER = 1;
        public static final int SEQUENCE_FIELD_NUMBER = 4;
        public static final int SIGNATURE_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        private static final Signature DEFAULT_INSTANCE = new Signature();
        @Deprecated
        public static final Parser<Signature> PARSER = new AbstractParser<Signature>() {
            @Override
            public Signature parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Decodes into a fresh builder and attaches the partial Signature to any
                // exception.
                Builder builder = Signature.newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(builder.buildPartial());
                    throw e;
                } catch (IOException e) {
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                    wrapped.setUnfinishedMessage(builder.buildPartial());
                    throw wrapped;
                }
                return builder.buildPartial();
            }
        };
        /**
         * The two long fields stay 0 unless buildPartial saw their bits; the two ByteStrings start
         * empty from the constructor.
         */
        private long accountNumber_;
        private int bitField0_;
        private long sequence_;
        private ByteString pubKey_;
        private ByteString signature_;

        public static Signature getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Binance.internal_static_Binance_Proto_Signature_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Signature parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Signature parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Parser<Signature> parser() {
            return PARSER;
        }

        /**
         * Returns 0 when unset; hasAccountNumber separates that from an explicit 0.
         */
        @Override
        public long getAccountNumber() {
            return accountNumber_;
        }

        @Override
        public Parser<Signature> getParserForType() {
            return PARSER;
        }

        /**
         * Returns ByteString.EMPTY when unset; hasPubKey separates that from an empty key that was
         * set explicitly.
         */
        @Override
        public ByteString getPubKey() {
            return pubKey_;
        }

        @Override
        public long getSequence() {
            return sequence_;
        }

        @Override
        public ByteString getSignature() {
            return signature_;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Bit 4, set only through the builder's setAccountNumber.
         */
        @Override
        public boolean hasAccountNumber() {
            return (bitField0_ & 4) != 0;
        }

        /**
         * Bit 1, set only through the builder's setPubKey.
         */
        @Override
        public boolean hasPubKey() {
            return (bitField0_ & 1) != 0;
        }

        /**
         * Bit 8, set only through the builder's setSequence.
         */
        @Override
        public boolean hasSequence() {
            return (bitField0_ & 8) != 0;
        }

        /**
         * Bit 2, set only through the builder's setSignature.
         */
        @Override
        public boolean hasSignature() {
            return (bitField0_ & 2) != 0;
        }

        /**
         * Resolves the PubKey, Signature, AccountNumber and Sequence accessors lazily by name.
         */
        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = Binance.internal_static_Binance_Proto_Signature_fieldAccessorTable;
            table.ensureFieldAccessorsInitialized(Signature.class, Builder.class);
            return table;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Signature();
        }

        /**
         * Used only by Builder.buildPartial, which fills the four fields and the bits afterwards.
         */
        private Signature(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Merges the prototype into a fresh builder through the inherited mergeFrom.
         */
        public static Builder newBuilder(Signature prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Signature parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        private Signature() {
            // The chained assignment sets both byte fields to the shared empty ByteString; the
            // longs keep their 0 defaults.
            signature_ = pubKey_ = ByteString.EMPTY;
        }

        public static Signature parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Signature parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        @Override
        public Signature getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared-default fast path; any other Signature is copied into a new builder.
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (Builder) new Builder().mergeFrom(this);
        }

        public static Signature parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Signature parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static Signature parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream variant that surfaces stream errors as IOException.
         */
        public static Signature parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Signature parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Signature parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Signature parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Flat builder: four scalar fields with the same bit layout as the message and no list or
         * field-builder state.
         */
        public static final class Builder extends GeneratedMessageV3.Builder implements SignatureOrBuilder {
            private long accountNumber_;
            private int bitField0_;
            private long sequence_;
            private ByteString pubKey_;
            /**
             * The chained initializer also sets pubKey_. It runs as signature_'s initializer,
             * after pubKey_ has taken its null default, so both fields end up as the empty
             * ByteString.
             */
            private ByteString signature_ = pubKey_ = ByteString.EMPTY;

            public static final Descriptors.Descriptor getDescriptor() {
                return Binance.internal_static_Binance_Proto_Signature_descriptor;
            }

            /**
             * No message-typed fields, so there is nothing for the flag to create.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Clears bit 4 and resets the value to 0.
             */
            public Builder clearAccountNumber() {
                bitField0_ &= ~4;
                accountNumber_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Clears bit 1 and restores the default instance's empty key.
             */
            public Builder clearPubKey() {
                bitField0_ &= ~1;
                pubKey_ = Signature.getDefaultInstance().getPubKey();
                onChanged();
                return this;
            }

            /**
             * Clears bit 8 and resets the value to 0.
             */
            public Builder clearSequence() {
                bitField0_ &= ~8;
                sequence_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Clears bit 2 and restores the default instance's empty signature bytes.
             */
            public Builder clearSignature() {
                bitField0_ &= ~2;
                signature_ = Signature.getDefaultInstance().getSignature();
                onChanged();
                return this;
            }

            @Override
            public long getAccountNumber() {
                return accountNumber_;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return Binance.internal_static_Binance_Proto_Signature_descriptor;
            }

            @Override
            public ByteString getPubKey() {
                return pubKey_;
            }

            @Override
            public long getSequence() {
                return sequence_;
            }

            @Override
            public ByteString getSignature() {
                return signature_;
            }

            @Override
            public boolean hasAccountNumber() {
                return (bitField0_ & 4) != 0;
            }

            @Override
            public boolean hasPubKey() {
                return (bitField0_ & 1) != 0;
            }

            @Override
            public boolean hasSequence() {
                return (bitField0_ & 8) != 0;
            }

            @Override
            public boolean hasSignature() {
                return (bitField0_ & 2) != 0;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = Binance.internal_static_Binance_Proto_Signature_fieldAccessorTable;
                table.ensureFieldAccessorsInitialized(Signature.class, Builder.class);
                return table;
            }

            /**
             * Sets bit 4 even for 0, so an explicit zero is reported by hasAccountNumber.
             */
            public Builder setAccountNumber(long value) {
                bitField0_ |= 4;
                accountNumber_ = value;
                onChanged();
                return this;
            }

            /**
             * Rejects null, then marks the key as set even when it is empty.
             */
            public Builder setPubKey(ByteString value) {
                Objects.requireNonNull(value);
                bitField0_ |= 1;
                pubKey_ = value;
                onChanged();
                return this;
            }

            /**
             * Sets bit 8 even for 0, so an explicit zero sequence is reported by hasSequence.
             */
            public Builder setSequence(long value) {
                bitField0_ |= 8;
                sequence_ = value;
                onChanged();
                return this;
            }

            /**
             * Rejects null, then marks the signature as set even when it is empty.
             */
            public Builder setSignature(ByteString value) {
                Objects.requireNonNull(value);
                bitField0_ |= 2;
                signature_ = value;
                onChanged();
                return this;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            /**
             * Calls buildPartial and then the inherited isInitialized, which finds no required
             * field here.
             */
            @Override
            public Signature build() {
                Signature result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * ByteStrings are always copied and only their bits depend on the flags; the longs are
             * copied only when set. Example: a builder with only setSequence(7) gives bits 8,
             * sequence 7, empty pubKey and signature, and account number 0.
             */
            @Override
            public Signature buildPartial() {
                Signature result = new Signature(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    to_bitField0_ = 1;
                }
                result.pubKey_ = pubKey_;
                if ((from_bitField0_ & 2) != 0) {
                    to_bitField0_ |= 2;
                }
                result.signature_ = signature_;
                if ((from_bitField0_ & 4) != 0) {
                    result.accountNumber_ = accountNumber_;
                    to_bitField0_ |= 4;
                }
                if ((from_bitField0_ & 8) != 0) {
                    result.sequence_ = sequence_;
                    to_bitField0_ |= 8;
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Signature getDefaultInstanceForType() {
                return Signature.getDefaultInstance();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            /**
             * Resets unknown fields, both byte fields to empty, both longs to 0, and clears all
             * four presence bits.
             */
            @Override
            public Builder clear() {
                super.clear();
                pubKey_ = ByteString.EMPTY;
                bitField0_ &= ~1;
                signature_ = ByteString.EMPTY;
                bitField0_ &= ~2;
                accountNumber_ = 0L;
                bitField0_ &= ~4;
                sequence_ = 0L;
                bitField0_ &= ~8;
                return this;
            }

            /**
             * Parent-attached builder so that onChanged can notify an enclosing builder.
             */
            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }
        }

        /**
         * Message with no fields. It still has the full message plumbing, so it can be built and
         * parsed, and any fields read into it can only land in its unknown field set.
         */
        public static final class PubKey extends GeneratedMessageV3 implements PubKeyOrBuilder {
            private static final long serialVersionUID = 0L;
            private static final PubKey DEFAULT_INSTANCE = new PubKey();
            @Deprecated
            public static final Parser<PubKey> PARSER = new AbstractParser<PubKey>() {
                @Override
                public PubKey parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // Decodes into a fresh builder; with no declared fields, everything read goes
                    // to unknown fields.
                    Builder builder = PubKey.newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(builder.buildPartial());
                        throw e;
                    } catch (IOException e) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                        wrapped.setUnfinishedMessage(builder.buildPartial());
                        throw wrapped;
                    }
                    return builder.buildPartial();
                }
            };

            public static PubKey getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return Binance.internal_static_Binance_Proto_Signature_PubKey_descriptor;
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static PubKey parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static PubKey parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Parser<PubKey> parser() {
                return PARSER;
            }

            @Override
            public Parser<PubKey> getParserForType() {
                return PARSER;
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return unknownFields;
            }

            /**
             * The table has an empty name list, so there are no field accessors to resolve.
             */
            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = Binance.internal_static_Binance_Proto_Signature_PubKey_fieldAccessorTable;
                table.ensureFieldAccessorsInitialized(PubKey.class, Builder.class);
                return table;
            }

            @Override
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new PubKey();
            }

            /**
             * Used only by Builder.buildPartial; super(builder) takes over the builder's unknown
             * fields.
             */
            private PubKey(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            public static Builder newBuilder(PubKey prototype) {
                return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            public static PubKey parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            /**
             * No fields to initialize.
             */
            private PubKey() {
            }

            public static PubKey parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static PubKey parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            @Override
            public PubKey getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Shared-default fast path; any other PubKey is merged into a new builder, carrying
             * its unknown fields.
             */
            @Override
            public Builder toBuilder() {
                return this == DEFAULT_INSTANCE ? new Builder() : (Builder) new Builder().mergeFrom(this);
            }

            public static PubKey parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            public static PubKey parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            @Override
            public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new Builder(parent);
            }

            public static PubKey parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static PubKey parseFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static PubKey parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static PubKey parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static PubKey parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            /**
             * Nothing to hold beyond the inherited unknown fields, so buildPartial only wraps
             * them.
             */
            public static final class Builder extends GeneratedMessageV3.Builder implements PubKeyOrBuilder {
                public static final Descriptors.Descriptor getDescriptor() {
                    return Binance.internal_static_Binance_Proto_Signature_PubKey_descriptor;
                }

                /**
                 * No fields, so no field builders exist to create.
                 */
                private void maybeForceBuilderInitialization() {
                    if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    }
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return Binance.internal_static_Binance_Proto_Signature_PubKey_descriptor;
                }

                @Override
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    GeneratedMessageV3.FieldAccessorTable table = Binance.internal_static_Binance_Proto_Signature_PubKey_fieldAccessorTable;
                    table.ensureFieldAccessorsInitialized(PubKey.class, Builder.class);
                    return table;
                }

                private Builder() {
                    maybeForceBuilderInitialization();
                }

                @Override
                public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    return (Builder) super.addRepeatedField(field, value);
                }

                /**
                 * Calls buildPartial and then the inherited isInitialized, which has no field to
                 * check here.
                 */
                @Override
                public PubKey build() {
                    PubKey result = buildPartial();
                    if (!result.isInitialized()) {
                        throw AbstractMessage.Builder.newUninitializedMessageException(result);
                    }
                    return result;
                }

                /**
                 * The private constructor's super(builder) copies the unknown fields; there is
                 * nothing else to transfer.
                 */
                @Override
                public PubKey buildPartial() {
                    PubKey result = new PubKey(this);
                    onBuilt();
                    return result;
                }

                @Override
                public Builder clearField(Descriptors.FieldDescriptor field) {
                    return (Builder) super.clearField(field);
                }

                @Override
                public PubKey getDefaultInstanceForType() {
                    return PubKey.getDefaultInstance();
                }

                @Override
                public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    return (Builder) super.setField(field, value);
                }

                @Override
                public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                    return (Builder) super.setRepeatedField(field, index, value);
                }

                @Override
                public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                    return (Builder) super.setUnknownFields(unknownFields);
                }

                @Override
                public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return (Builder) super.clearOneof(oneof);
                }

                @Override
                public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return (Builder) super.mergeUnknownFields(unknownFields);
                }

                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                /**
                 * Only the inherited state, the unknown fields, needs resetting.
                 */
                @Override
                public Builder clear() {
                    super.clear();
                    return this;
                }

                @Override
                public Builder clone() {
                    return (Builder) super.clone();
                }
            }
        }

        /**
         * Read-only interface for PubKey and its builder; it has only the reflective
         * MessageOrBuilder methods.
         */
        public interface PubKeyOrBuilder extends MessageOrBuilder {
            List<String> findInitializationErrors();

            @Override
            Map<Descriptors.FieldDescriptor, Object> getAllFields();

            @Override
            Message getDefaultInstanceForType();

            @Override
            Descriptors.Descriptor getDescriptorForType();

            @Override
            Object getField(Descriptors.FieldDescriptor field);

            String getInitializationErrorString();

            Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

            Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

            int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

            @Override
            UnknownFieldSet getUnknownFields();

            @Override
            boolean hasField(Descriptors.FieldDescriptor field);

            boolean hasOneof(Descriptors.OneofDescriptor oneof);

            @Override
            boolean isInitialized();
        }
    }

    /**
     * Read-side interface shared by Signature and Signature.Builder, with one has-method per
     * field.
     */
    public interface SignatureOrBuilder extends MessageOrBuilder {
        List<String> findInitializationErrors();

        long getAccountNumber();

        @Override
        Map<Descriptors.FieldDescriptor, Object> getAllFields();

        @Override
        Message getDefaultInstanceForType();

        @Override
        Descriptors.Descriptor getDescriptorForType();

        @Override
        Object getField(Descriptors.FieldDescriptor field);

        String getInitializationErrorString();

        Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

        ByteString getPubKey();

        Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

        int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

        long getSequence();

        ByteString getSignature();

        @Override
        UnknownFieldSet getUnknownFields();

        boolean hasAccountNumber();

        @Override
        boolean hasField(Descriptors.FieldDescriptor field);

        boolean hasOneof(Descriptors.OneofDescriptor oneof);

        boolean hasPubKey();

        boolean hasSequence();

        boolean hasSignature();

        @Override
        boolean isInitialized();
    }

    /**
     * Top-level message with repeated bytes msgs and signatures, a string memo, an int64 source
     * and bytes data (tags 1 to 5). The message keeps presence bits only for memo (1), source (2)
     * and data (4); its Builder uses a wider layout that also tracks list ownership.
     */
    public static final class Transaction extends GeneratedMessageV3 implements TransactionOrBuilder {
        public static final int DATA_FIELD_NUMBER = 5;
        public static final int MEMO_FIELD_NUMBER = 3;
        public static final int MSGS_FIELD_NUMBER = 1;
        public static final int SIGNATURES_FIELD_NUMBER = 2;
        public static final int SOURCE_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0L;
        private static final Transaction DEFAULT_INSTANCE = new Transaction();
        @Deprecated
        public static final Parser<Transaction> PARSER = new AbstractParser<Transaction>() {
            @Override
            public Transaction parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Decodes into a fresh builder and attaches the partial Transaction to any
                // exception.
                Builder builder = Transaction.newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(builder.buildPartial());
                    throw e;
                } catch (IOException e) {
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                    wrapped.setUnfinishedMessage(builder.buildPartial());
                    throw wrapped;
                }
                return builder.buildPartial();
            }
        };
        /**
         * Holds the three scalar presence bits only; the two lists have no bit on the message
         * side.
         */
        private int bitField0_;
        private long source_;
        /**
         * Immutable list of raw byte strings; this class neither interprets nor checks their
         * contents.
         */
        private List<ByteString> msgs_;
        private List<ByteString> signatures_;
        /**
         * Holds the memo as a String or as its UTF-8 bytes, with the same lazy caching as
         * Token.denom_; volatile makes the cached form visible across threads.
         */
        private volatile Object memo_;
        private ByteString data_;

        public static Transaction getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Binance.internal_static_Binance_Proto_Transaction_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Transaction parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Transaction parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Parser<Transaction> parser() {
            return PARSER;
        }

        /**
         * Returns ByteString.EMPTY when unset; hasData separates that from data set explicitly to
         * empty.
         */
        @Override
        public ByteString getData() {
            return data_;
        }

        /**
         * Same decode-and-cache as Token.getDenom: bytes are turned into a String, which is cached
         * only when they are valid UTF-8.
         */
        @Override
        public String getMemo() {
            Object ref = memo_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                memo_ = s;
            }
            return s;
        }

        /**
         * Encodes a stored String to UTF-8 and caches the bytes in its place.
         */
        @Override
        public ByteString getMemoBytes() {
            Object ref = memo_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                memo_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * Reads the stored list directly; an out-of-range index throws IndexOutOfBoundsException.
         */
        @Override
        public ByteString getMsgs(int index) {
            return msgs_.get(index);
        }

        @Override
        public int getMsgsCount() {
            return msgs_.size();
        }

        /**
         * Returns the stored list, which is Collections.emptyList() or the read-only wrapper
         * buildPartial made, so callers cannot change it.
         */
        @Override
        public List<ByteString> getMsgsList() {
            return msgs_;
        }

        @Override
        public Parser<Transaction> getParserForType() {
            return PARSER;
        }

        @Override
        public ByteString getSignatures(int index) {
            return signatures_.get(index);
        }

        @Override
        public int getSignaturesCount() {
            return signatures_.size();
        }

        /**
         * Same read-only stored list as getMsgsList, for signatures.
         */
        @Override
        public List<ByteString> getSignaturesList() {
            return signatures_;
        }

        /**
         * Returns 0 when unset; hasSource separates that from an explicit 0.
         */
        @Override
        public long getSource() {
            return source_;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Reads message bit 4, which buildPartial sets only when setData had been called.
         */
        @Override
        public boolean hasData() {
            return (bitField0_ & 4) != 0;
        }

        @Override
        public boolean hasMemo() {
            return (bitField0_ & 1) != 0;
        }

        @Override
        public boolean hasSource() {
            return (bitField0_ & 2) != 0;
        }

        /**
         * Resolves the Msgs, Signatures, Memo, Source and Data accessors lazily by name.
         */
        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = Binance.internal_static_Binance_Proto_Transaction_fieldAccessorTable;
            table.ensureFieldAccessorsInitialized(Transaction.class, Builder.class);
            return table;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Transaction();
        }

        /**
         * Used only by Builder.buildPartial, which fills every field and the bits after
         * construction.
         */
        private Transaction(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Merges the prototype through the inherited mergeFrom, appending list elements so the
         * builder owns fresh lists.
         */
        public static Builder newBuilder(Transaction prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Transaction parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Empty lists, memo and data, so the default instance reads cleanly; source and the bits
         * keep their zero defaults.
         */
        private Transaction() {
            msgs_ = Collections.emptyList();
            signatures_ = Collections.emptyList();
            memo_ = "";
            data_ = ByteString.EMPTY;
        }

        public static Transaction parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Transaction parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        @Override
        public Transaction getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared-default fast path; any other Transaction is copied into a new builder.
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (Builder) new Builder().mergeFrom(this);
        }

        public static Transaction parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Transaction parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static Transaction parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream variant that surfaces stream errors as IOException.
         */
        public static Transaction parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Transaction parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Transaction parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Transaction parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Five-bit layout: 1 and 2 mark msgs_ and signatures_ as builder-owned ArrayLists, and 4,
         * 8 and 0x10 mark memo, source and data as set. Byte-string lists have no field-builder
         * mode, so every list method works on the plain lists directly.
         */
        public static final class Builder extends GeneratedMessageV3.Builder implements TransactionOrBuilder {
            private int bitField0_;
            private long source_;
            private List<ByteString> msgs_ = Collections.emptyList();
            private List<ByteString> signatures_ = Collections.emptyList();
            private Object memo_ = "";
            private ByteString data_ = ByteString.EMPTY;

            /**
             * Copy-on-write guard: copies a shared msgs list before the first change and marks it
             * owned with bit 1.
             */
            private void ensureMsgsIsMutable() {
                if ((bitField0_ & 1) == 0) {
                    msgs_ = new ArrayList<>(msgs_);
                    bitField0_ |= 1;
                }
            }

            /**
             * Same copy-on-write guard for signatures_, keyed on bit 2.
             */
            private void ensureSignaturesIsMutable() {
                if ((bitField0_ & 2) == 0) {
                    signatures_ = new ArrayList<>(signatures_);
                    bitField0_ |= 2;
                }
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return Binance.internal_static_Binance_Proto_Transaction_descriptor;
            }

            /**
             * No message-typed fields, so nothing is created whichever way the flag is set.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Takes ownership of the list first, then appends every value through the library
             * helper and calls onChanged once.
             */
            public Builder addAllMsgs(Iterable<? extends ByteString> values) {
                ensureMsgsIsMutable();
                AbstractMessageLite.Builder.addAll(values, msgs_);
                onChanged();
                return this;
            }

            /**
             * Takes ownership of the signatures list first, then appends every value through the
             * library helper.
             */
            public Builder addAllSignatures(Iterable<? extends ByteString> values) {
                ensureSignaturesIsMutable();
                AbstractMessageLite.Builder.addAll(values, signatures_);
                onChanged();
                return this;
            }

            /**
             * Rejects null before copying, so a failed call leaves the list and its ownership bit
             * unchanged.
             */
            public Builder addMsgs(ByteString value) {
                Objects.requireNonNull(value);
                ensureMsgsIsMutable();
                msgs_.add(value);
                onChanged();
                return this;
            }

            /**
             * Rejects null before copying, then appends one signature to the owned list.
             */
            public Builder addSignatures(ByteString value) {
                Objects.requireNonNull(value);
                ensureSignaturesIsMutable();
                signatures_.add(value);
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x10 and restores the default's empty data, so hasData reports false
             * again.
             */
            public Builder clearData() {
                bitField0_ &= ~0x10;
                data_ = Transaction.getDefaultInstance().getData();
                onChanged();
                return this;
            }

            /**
             * Clears bit 4 and restores the default instance's empty memo.
             */
            public Builder clearMemo() {
                bitField0_ &= ~4;
                memo_ = Transaction.getDefaultInstance().getMemo();
                onChanged();
                return this;
            }

            /**
             * Replaces the list reference rather than emptying it, since a built Transaction may
             * still hold the old list, and drops the ownership bit.
             */
            public Builder clearMsgs() {
                msgs_ = Collections.emptyList();
                bitField0_ &= ~1;
                onChanged();
                return this;
            }

            /**
             * Replaces the signatures reference and drops bit 2, leaving any built message's list
             * untouched.
             */
            public Builder clearSignatures() {
                signatures_ = Collections.emptyList();
                bitField0_ &= ~2;
                onChanged();
                return this;
            }

            /**
             * Clears bit 8 and resets source to 0.
             */
            public Builder clearSource() {
                bitField0_ &= ~8;
                source_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public ByteString getData() {
                return data_;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return Binance.internal_static_Binance_Proto_Transaction_descriptor;
            }

            /**
             * Same lazy decode-and-cache as Transaction.getMemo, with the type test written the
             * other way round.
             */
            @Override
            public String getMemo() {
                Object ref = memo_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        memo_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            /**
             * Encodes a stored String and caches the bytes in its place.
             */
            @Override
            public ByteString getMemoBytes() {
                Object ref = memo_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    memo_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            /**
             * Reads the current list directly, whether or not the builder owns it.
             */
            @Override
            public ByteString getMsgs(int index) {
                return msgs_.get(index);
            }

            @Override
            public int getMsgsCount() {
                return msgs_.size();
            }

            /**
             * An owned list is wrapped read-only so callers cannot edit the builder's ArrayList.
             * An unowned list is returned as is; it is already read-only because it is either the
             * empty list or a wrapper made by buildPartial.
             */
            @Override
            public List<ByteString> getMsgsList() {
                return (bitField0_ & 1) != 0 ? Collections.unmodifiableList(msgs_) : msgs_;
            }

            @Override
            public ByteString getSignatures(int index) {
                return signatures_.get(index);
            }

            @Override
            public int getSignaturesCount() {
                return signatures_.size();
            }

            @Override
            public List<ByteString> getSignaturesList() {
                // Same rule as getMsgsList, keyed on bit 2.
                return (bitField0_ & 2) != 0 ? Collections.unmodifiableList(signatures_) : signatures_;
            }

            @Override
            public long getSource() {
                return source_;
            }

            /**
             * Builder bit 0x10, not the message's bit 4.
             */
            @Override
            public boolean hasData() {
                return (bitField0_ & 0x10) != 0;
            }

            @Override
            public boolean hasMemo() {
                return (bitField0_ & 4) != 0;
            }

            @Override
            public boolean hasSource() {
                return (bitField0_ & 8) != 0;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = Binance.internal_static_Binance_Proto_Transaction_fieldAccessorTable;
                table.ensureFieldAccessorsInitialized(Transaction.class, Builder.class);
                return table;
            }

            /**
             * Rejects null, then marks data as set even when it is empty.
             */
            public Builder setData(ByteString value) {
                Objects.requireNonNull(value);
                bitField0_ |= 0x10;
                data_ = value;
                onChanged();
                return this;
            }

            /**
             * Stores the memo as a String and marks it set; encoding to bytes is deferred until
             * bytes are asked for.
             */
            public Builder setMemo(String value) {
                Objects.requireNonNull(value);
                bitField0_ |= 4;
                memo_ = value;
                onChanged();
                return this;
            }

            /**
             * Stores raw memo bytes without checking UTF-8 validity; getMemo later decodes them,
             * replacing invalid sequences.
             */
            public Builder setMemoBytes(ByteString value) {
                Objects.requireNonNull(value);
                bitField0_ |= 4;
                memo_ = value;
                onChanged();
                return this;
            }

            /**
             * Replaces an existing message entry; the index must already be in range.
             */
            public Builder setMsgs(int index, ByteString value) {
                Objects.requireNonNull(value);
                ensureMsgsIsMutable();
                msgs_.set(index, value);
                onChanged();
                return this;
            }

            /**
             * Replaces an existing signature entry after the same null check and copy-on-write.
             */
            public Builder setSignatures(int index, ByteString value) {
                Objects.requireNonNull(value);
                ensureSignaturesIsMutable();
                signatures_.set(index, value);
                onChanged();
                return this;
            }

            /**
             * Sets bit 8 even for 0, so an explicit zero source is reported by hasSource.
             */
            public Builder setSource(long value) {
                bitField0_ |= 8;
                source_ = value;
                onChanged();
                return this;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            /**
             * Calls buildPartial and then the inherited isInitialized, which finds no required
             * field here.
             */
            @Override
            public Transaction build() {
                Transaction result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Lists are handed over read-only with their ownership bits cleared, as in
             * SendOrder.Builder, and the scalars follow. Example: after addMsgs, setMemo("x") and
             * setSource(9) the builder bits are 13; after this call the builder holds 12, and the
             * message gets bits 3 with source 9 and memo "x".
             */
            @Override
            public Transaction buildPartial() {
                Transaction result = new Transaction(this);
                int from_bitField0_ = bitField0_;
                if ((from_bitField0_ & 1) != 0) {
                    msgs_ = Collections.unmodifiableList(msgs_);
                    bitField0_ &= ~1;
                }
                result.msgs_ = msgs_;
                // Reads the live field, which matches from_bitField0_ for bit 2 because only bit 1
                // was cleared above.
                if ((bitField0_ & 2) != 0) {
                    signatures_ = Collections.unmodifiableList(signatures_);
                    bitField0_ &= ~2;
                }
                result.signatures_ = signatures_;
                // The builder's memo/source/data bits (4, 8, 0x10) map to the message's bits 1, 2, 4.
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 4) != 0) {
                    to_bitField0_ = 1;
                }
                // Copied even when unset, in whatever String or ByteString form the builder holds
                // at that moment.
                result.memo_ = memo_;
                if ((from_bitField0_ & 8) != 0) {
                    result.source_ = source_;
                    to_bitField0_ |= 2;
                }
                if ((from_bitField0_ & 0x10) != 0) {
                    to_bitField0_ |= 4;
                }
                // Copied unconditionally; when unset it is the builder's empty ByteString.
                result.data_ = data_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Transaction getDefaultInstanceForType() {
                return Transaction.getDefaultInstance();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            /**
             * Resets unknown fields through super.clear(), then replaces both lists with the
             * shared empty list and resets memo, source and data, clearing all five bits.
             */
            @Override
            public Builder clear() {
                super.clear();
                msgs_ = Collections.emptyList();
                bitField0_ &= ~1;
                signatures_ = Collections.emptyList();
                bitField0_ &= ~2;
                memo_ = "";
                bitField0_ &= ~4;
                source_ = 0L;
                bitField0_ &= ~8;
                data_ = ByteString.EMPTY;
                bitField0_ &= ~0x10;
                return this;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            /**
             * Parent-attached builder so that onChanged can notify an enclosing builder.
             */
            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
        }
    }

    /**
     * Read-side interface shared by Transaction and Transaction.Builder; it has has-methods only
     * for memo, source and data, so list presence is tested through the counts.
     */
    public interface TransactionOrBuilder extends MessageOrBuilder {
        List<String> findInitializationErrors();

        @Override
        Map<Descriptors.FieldDescriptor, Object> getAllFields();

        ByteString getData();

        @Override
        Message getDefaultInstanceForType();

        @Override
        Descriptors.Descriptor getDescriptorForType();

        @Override
        Object getField(Descriptors.FieldDescriptor field);

        String getInitializationErrorString();

        String getMemo();

        ByteString getMemoBytes();

        ByteString getMsgs(int index);

        int getMsgsCount();

        List<ByteString> getMsgsList();

        Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

        Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

        int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

        ByteString getSignatures(int index);

        int getSignaturesCount();

        List<ByteString> getSignaturesList();

        long getSource();

        @Override
        UnknownFieldSet getUnknownFields();

        boolean hasData();

        @Override
        boolean hasField(Descriptors.FieldDescriptor field);

        boolean hasMemo();

        boolean hasOneof(Descriptors.OneofDescriptor oneof);

        boolean hasSource();

        @Override
        boolean isInitialized();
    }
}
