/*
 * Walks the brand menu. fromTheMenu with brandwine opens WineBrandActivity with four brands, and
 * brand row 1 (b2) is marked and opens WineBrandListActivity listing that brand's four wines. The
 * last wine then opens its detail. peekNext checks each intent before startNext takes it.
 */
package com.elnetro.m9m10.activity.wine.brand;

import static com.elnetro.m9m10.activity.wine.AllWineActivityTest.fromTheMenu;
import static com.elnetro.m9m10.activity.wine.AllWineActivityTest.peekNext;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.wine.WineDetailActivity;
import com.elnetro.m9m10.host.AppHost;

import java.util.Arrays;

import org.junit.Test;

public class WineBrandActivityTest extends AppHost {

	@Test
	public void theMenuListsTheBrandsABrandItsWinesAndAWineItsDetail() {
		fromTheMenu(startApp(), R.id.brandwine);
		WineBrandActivity brands = startNext();
		ListView brandList = (ListView) brands.findViewById(R.id.wine_brand_listview);
		waitForRows(brandList, 4);
		assertEquals(Arrays.asList("奔富"), rowTexts(brandList, 1));

		brandList.performItemClick(null, 1, 1);
		Intent intent = peekNext();
		assertEquals("b2", intent.getStringExtra("winebrand"));
		// A freshly built row view for position 1 is expected to show wine_ischecked, which means
		// the adapter itself keeps the pick rather than only the clicked view.
		assertEquals(View.VISIBLE, brandList.getAdapter().getView(1, null, brandList)
				.findViewById(R.id.wine_ischecked).getVisibility());
		WineBrandListActivity wines = startNext();
		// The title joins a fixed prefix with the picked brand's name.
		assertEquals("品牌美酒——奔富", ((TextView) wines.findViewById(R.id.title)).getText().toString());
		ListView wineList = (ListView) wines.findViewById(R.id.wine_brandlist_listview);
		waitForRows(wineList, 4);
		assertEquals(4, wineList.getAdapter().getCount());
		assertEquals(Arrays.asList("梅多克干红", "赤霞珠干红", "基安蒂干红", "长相思干白"),
				Arrays.asList(rowTexts(wineList, 0).get(0), rowTexts(wineList, 1).get(0),
						rowTexts(wineList, 2).get(0), rowTexts(wineList, 3).get(0)));

		// Row 3, the last wine, is w14.
		wineList.performItemClick(null, 3, 3);
		intent = peekNext();
		assertEquals(WineDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("w14", intent.getStringExtra("wineId"));
		WineDetailActivity detail = startNext();
		TextView country = (TextView) detail.findViewById(R.id.wine_detail_country);
		// The detail fields arrive later, so the country is polled before the title is compared.
		waitFor("the detail", () -> country.getText().length() > 0);
		assertEquals("产         地：澳大利亚", country.getText().toString());
		assertEquals("长相思干白", ((TextView) detail.findViewById(R.id.title)).getText().toString());
	}
}
