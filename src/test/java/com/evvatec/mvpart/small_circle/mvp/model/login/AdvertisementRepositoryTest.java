/*
 * Checks the network stack end to end without a screen: the repository comes from the app
 * component's repository manager, so it talks to the address the app read from the property, and
 * blockingFirst waits for the first answer of getGuideAd. The first ad in the answer must equal
 * the first ad of the server's guideAd record.
 */
package com.evvatec.mvpart.small_circle.mvp.model.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.evvatec.mvpart.small_circle.StandInTest;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.GuideAdBean;

import org.junit.Test;

import me.jessyan.art.utils.ArtUtils;

public class AdvertisementRepositoryTest extends StandInTest {

    @Test
    public void guideAdComesBackFromTheServerThroughTheAppComponent() {
        AdvertisementRepository repository = ArtUtils
                .obtainAppComponentFromContext(ApplicationProvider.getApplicationContext())
                .repositoryManager().createRepository(AdvertisementRepository.class);

        BaseJson<GuideAdBean> json = repository.getGuideAd().blockingFirst();

        assertTrue(json.isSuccess());
        assertEquals(server.records("guideAd").get(0).getAsJsonArray("ad").get(0).getAsString(),
                json.getData().getAd().get(0));
    }
}
