// Stand-in for DataFixerUpper's Products: the fields read for a record codec.
package com.mojang.datafixers;

import com.google.gson.JsonObject;
import com.mojang.datafixers.kinds.App;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public interface Products {
    /** One field, read from the object being decoded. */
    final class P1<F, T1> {
        private final Function<JsonObject, T1> field;

        public P1(Function<JsonObject, T1> field) {
            this.field = field;
        }

        @SuppressWarnings("unchecked")
        public <R> App<F, R> apply(RecordCodecBuilder.Instance<?> instance, Function<T1, R> constructor) {
            return (App<F, R>) new RecordCodecBuilder<>(constructor.apply(field.apply(instance.json())));
        }
    }
}
