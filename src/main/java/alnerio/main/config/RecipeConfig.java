/*
 * Holds the altar recipe settings as public mutable fields with defaults: an enabled flag, up to
 * three pattern rows, three key-to-item-ID entries, and the result item and count. getPattern
 * collects the rows into a list for use elsewhere.
 */
package alnerio.main.config;

import java.util.ArrayList;
import java.util.List;

public class RecipeConfig {
    public boolean enabled = true;
    
    // 패턴 정의
    public String pattern0 = "III";
    public String pattern1 = "INI";
    public String pattern2 = "DDD";
    
    // 키 정의 (아이템 ID)
    public String keyI = "minecraft:iron_ingot";
    public String keyN = "minecraft:nether_star";
    public String keyD = "minecraft:deepslate_bricks";
    
    // 결과 아이템
    public String resultId = "artisantools:altar";
    public int resultCount = 1;
    
    public RecipeConfig() {
    }
    
    /**
     * Adds rows in the order 0, 1, 2 and skips any row that is null or empty, so blanking the
     * middle row moves the third row up. If all three rows are blank, it returns an empty list,
     * never null.
     */
    public List<String> getPattern() {
        List<String> pattern = new ArrayList<>();
        if (pattern0 != null && !pattern0.isEmpty()) {
            pattern.add(pattern0);
        }
        if (pattern1 != null && !pattern1.isEmpty()) {
            pattern.add(pattern1);
        }
        if (pattern2 != null && !pattern2.isEmpty()) {
            pattern.add(pattern2);
        }
        return pattern;
    }
}
