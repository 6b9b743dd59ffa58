/*
 * Builds a fresh Catalog from one response in two passes, full strategies first and file
 * references second. Both lists are set even when the response has none of that kind, and each
 * keeps the response's order.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;

/**
 * 策略文件接口的响应转换: 完整下发的策略放进 secondaryItems(直接保存),
 * 只给出文件地址的策略放进 primaryItems(名字 = 策略ID, 标题 = 文件地址, 由 AdAutoStrategyManager 下载解析)。
 */
public class ResponseConverter {

    public static Catalog fromFileResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        Catalog catalog = new Catalog();
        ArrayList<Catalog.Item> secondaryItems = new ArrayList<>();
        for (AdAutoStrategyProto.AdAutoStrategy strategy : response.getAutoStrategiesList()) {
            secondaryItems.add(AdAutoStrategyConverter.toStrategy(strategy));
        }
        catalog.setSecondaryItems(secondaryItems);
        ArrayList<Catalog.Item> primaryItems = new ArrayList<>();
        for (AdAutoStrategyFileProto.AdAutoStrategyFile file : response.getAutoStrategyFilesList()) {
            Catalog.Item item = new Catalog.Item();
            item.setName(file.getAutoStrategyId());
            // The ad position type is kept as the item's priority, the one field of a file entry
            // not carried in name or title.
            item.setPriority(file.getAdPositionType());
            item.setTitle(file.getFileUrl());
            primaryItems.add(item);
        }
        catalog.setPrimaryItems(primaryItems);
        return catalog;
    }
}
