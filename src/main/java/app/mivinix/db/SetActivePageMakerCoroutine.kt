/*
 * Marks the page with state.pageId as active and saves it, skipping the save when the page is
 * missing or already active.
 */
package app.mivinix.db

internal class SetActivePageMakerCoroutine(val state:SetActivePageCoroutine){
    suspend operator fun invoke(){
                val page = state.manager.pageDao.getPageByUuid(state.pageId)
                if(page != null && !page.active){
                    page.active = true
                    state.manager.pageDao.save(page)
                }
    }
}
