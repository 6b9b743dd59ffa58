/*
 * Combines AppProvider and FunctionInnerBuy and adds one decoded constant, settingKey, for
 * implementers.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface BuyFunction extends AppProvider, FunctionInnerBuy {

    String settingKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
}
