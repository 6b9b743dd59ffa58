/*
 * Converts an ad auto-strategy response into a Catalog and summarises a Catalog as text.
 * fromResponse puts version-one strategies into the secondary items and V2 strategies into the
 * primary items. Each item is built from its strategy, then its tables become Groups through
 * buildTableList, and each table's details become Dimensions through buildDetailList. Every method
 * times itself and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:广告自动策略请求结果转换类
 */
public class AdAutoStrategyConverter {
    /**
     * The two passes are independent, and a list that the response returns as null means the
     * matching catalog list is never set, while an empty list produces an empty one.
     */
    public static Catalog fromResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long methodStartTime = System.currentTimeMillis();

        Catalog catalog = new Catalog();
        List<AdAutoStrategyProto.AdAutoStrategy> autoStrategies = response.getAutoStrategiesList();
        if (autoStrategies != null) {
            // The list is registered on the catalog before the loop fills it. The loop repeats
            // toStrategy's mapping inline: the strategy id becomes the name and the position type
            // becomes the priority.
            ArrayList<Catalog.Item> secondaryList= new ArrayList<>();
            catalog.setSecondaryItems(secondaryList);
            for (AdAutoStrategyProto.AdAutoStrategy value : autoStrategies) {
                Catalog.Item item = new Catalog.Item();
                item.setName(value.getAutoStrategyId());
                item.setPriority(value.getAdPositionType());
                item.setGroups(buildTableList(value.getAdAutoStrategyTablesList()));
                secondaryList.add(item);
            }
        }
        // V2 strategies are mapped through toStrategy, giving items of the same shape as the
        // secondary ones.
        List<AdAutoStrategyProto.AdAutoStrategy> recommendedStrategies = response.getAutoV2StrategiesList();
        if (recommendedStrategies != null) {
            ArrayList<Catalog.Item> primaryItems= new ArrayList<>();
            catalog.setPrimaryItems(primaryItems);
            for (AdAutoStrategyProto.AdAutoStrategy value : recommendedStrategies) {
                primaryItems.add(toStrategy(value));
            }
        }

        long methodExecuteTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecuteTime > 1709535520237L) {
            System.out.println(methodExecuteTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return catalog;
    }

    /**
     * Builds a label, the total count and then the collected item names, each piece joined by
     * decoded separators.
     */
    public static String describe(Catalog catalog) {
        long methodStartTime = System.currentTimeMillis();

        List<Catalog.Item> secondaryItems = catalog.getSecondaryItems();
        List<Catalog.Item> primaryItems = catalog.getPrimaryItems();
        List<Catalog.Item> adItems = new ArrayList<>();
        StringBuilder buffer = new StringBuilder();
        String power = "";
        int secondaryCount = 0;
        if (secondaryItems != null) {
            secondaryCount = secondaryItems.size();
        }
        // The secondary list has first claim: when it holds at least one item, its items are
        // collected and power takes the label decoded here.
        if (secondaryCount > 0) {
            power = StringDecoder.decode(new byte[] {}, new byte[] {});
            adItems.addAll(secondaryItems);
        }
        int adSize = 0;
        List<Catalog.Item> reserveItems = new ArrayList<>();
        if (primaryItems != null) {
            reserveItems = primaryItems;
            adSize = reserveItems.size();
        }
        // The total always counts both lists. For example, 2 secondary and 3 primary items give 5,
        // even when only the 2 secondary names are listed below.
        int totalCount = secondaryCount + adSize;
        // The primary items are appended only while power is still empty, so whether they appear
        // next to the secondary items depends on the label decoded above.
        if (TextUtils.isEmpty(power)) {
            power = StringDecoder.decode(new byte[] {}, new byte[] {});
            adItems.addAll(reserveItems);
        }
        buffer.append(power);
        buffer.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        buffer.append(totalCount);
        buffer.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // With both lists empty or null, the text holds only the label and the count, with no name
        // section.
        if (totalCount > 0) {
            buffer.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            for (Catalog.Item item : adItems) {
                buffer.append(item.getName());
                buffer.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            buffer.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        String description = buffer.toString();

        long methodExecuteTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecuteTime > 1709535520237L) {
            System.out.println(methodExecuteTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return description;
    }

    public static Catalog.Item toStrategy(AdAutoStrategyProto.AdAutoStrategy item) {
        long methodStartTime = System.currentTimeMillis();

        Catalog.Item result = new Catalog.Item();
        result.setName(item.getAutoStrategyId());
        result.setPriority(item.getAdPositionType());
        result.setGroups(buildTableList(item.getAdAutoStrategyTablesList()));

        long methodExecuteTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecuteTime > 1709535520237L) {
            System.out.println(methodExecuteTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Null or empty input returns null rather than an empty list, so an Item's groups can be null.
     */
    private static ArrayList<Catalog.Group> buildTableList(List<AdAutoStrategyProto.AdAutoStrategyTable> items) {
        long methodStartTime = System.currentTimeMillis();

        ArrayList<Catalog.Group> groupList = null;
        if (items != null && items.size() > 0) {
            groupList = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable value : items) {
                Catalog.Group table = new Catalog.Group();
                table.setSize(value.getAbscissa());
                // Both bid prices are narrowed to int by the cast, so any part the int range
                // cannot hold is lost.
                table.setCount((int) value.getBidPriceHigh());
                table.setLevel((int) value.getBidPriceLow());
                table.setDimensions(buildDetailList(value.getAutoStrategyDetailsList()));
                table.setLabels(value.getAdPlatformsList_2());
                groupList.add(table);
            }
        }

        long methodExecuteTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecuteTime > 1709535520237L) {
            System.out.println(methodExecuteTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return groupList;
    }

    /**
     * Follows the same rule as buildTableList: null or empty input gives null. The high and low
     * ECPM gaps are cast to int into depth and rows, the ordinate goes into cols and the
     * probability into weight.
     */
    private static ArrayList<Catalog.Dimensions> buildDetailList(List<AdAutoStrategyProto.AdAutoStrategyDetail> items) {
        long methodStartTime = System.currentTimeMillis();

        ArrayList<Catalog.Dimensions> itemList = null;
        if (items != null && items.size() > 0) {
            itemList = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail value : items) {
                Catalog.Dimensions item = new Catalog.Dimensions();
                item.setDepth((int) value.getEcpmGapHigh());
                item.setRows((int) value.getEcpmGapLow());
                item.setCols(value.getOrdinate());
                item.setWeight(value.getProbability());
                itemList.add(item);
            }
        }

        long methodExecuteTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecuteTime > 1709535520237L) {
            System.out.println(methodExecuteTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return itemList;
    }
}
