// Stand-in for DataFixerUpper's RecordCodecBuilder: builds a MapCodec from field readers and a constructor.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.kinds.App;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    private final F value;

    public RecordCodecBuilder(F value) {
        this.value = value;
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        return new MapCodec<>() {
            @Override
            public O decode(JsonObject json) {
                return ((RecordCodecBuilder<O, O>) builder.apply(new Instance<>(json))).value;
            }
        };
    }

    public interface Mu<O> {
    }

    /** The object being decoded, handed to the field readers. */
    public static final class Instance<O> {
        private final JsonObject json;

        Instance(JsonObject json) {
            this.json = json;
        }

        public JsonObject json() {
            return json;
        }
    }
}
