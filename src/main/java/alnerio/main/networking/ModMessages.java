/*
 * Defines two custom payloads under the "artisantools" namespace, each with a stream codec. One
 * goes client to server and carries a single style id string. The other goes server to client and
 * carries a list of JSON strings. Each direction has its own register method on Fabric's payload
 * type registry, which must run before the payload is sent or received.
 */
package alnerio.main.networking;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public class ModMessages {
    public static final class_2960 SELECT_STYLE_PACKET_ID = class_2960.method_60655("artisantools", "select_style");
    public record SelectStylePayload(String styleId) implements class_8710 {
        public static final class_8710.class_9154<SelectStylePayload> ID = new class_8710.class_9154<>(SELECT_STYLE_PACKET_ID);
        /**
         * Built from a string codec, the record's getter and its constructor, so encoding and
         * decoding handle the one field the same way.
         */
        public static final class_9139<class_9129, SelectStylePayload> CODEC = class_9139.method_56434(
            class_9135.field_48554, SelectStylePayload::styleId, SelectStylePayload::new
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    public static final class_2960 SYNC_STYLES_PACKET_ID = class_2960.method_60655("artisantools", "sync_styles");
    public record SyncStylesPayload(List<String> stylesJson) implements class_8710 {
        public static final class_8710.class_9154<SyncStylesPayload> ID = new class_8710.class_9154<>(SYNC_STYLES_PACKET_ID);
        /**
         * The string codec is lifted to a list codec, so each JSON entry is written as a separate
         * string.
         */
        public static final class_9139<class_9129, SyncStylesPayload> CODEC = class_9139.method_56434(
            class_9135.field_48554.method_56433(class_9135.method_56363()), SyncStylesPayload::stylesJson, SyncStylesPayload::new
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    /**
     * Only the style selection payload is registered for the client-to-server direction.
     */
    public static void registerC2SPayloads() {
        PayloadTypeRegistry.playC2S().register(SelectStylePayload.ID, SelectStylePayload.CODEC);
    }

    /**
     * Only the style sync payload is registered for the server-to-client direction.
     */
    public static void registerS2CPayloads() {
        PayloadTypeRegistry.playS2C().register(SyncStylesPayload.ID, SyncStylesPayload.CODEC);
    }
}
