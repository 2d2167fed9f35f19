// Stand-in for Minecraft's ClientWorld (class_638): a world on the client side.
package net.minecraft;

import java.util.List;

public class class_638 extends class_1937 {
    public class_638() {
        super(true);
    }

    @Override
    public List<class_746> method_18456() {
        return List.of(class_310.method_1551().field_1724);
    }
}
