/*
 * Builds a catalogue of chat assistants grouped into named categories and passes the user's choice
 * on through a navigation callback. The single composable first assembles the catalogue as a
 * nested list, in which each category holds assistants with an icon, a background colour, a
 * localized title, a description, three example prompts and a fixed English system message. It
 * then draws an app bar, a horizontal strip holding a view toggle followed by one card per
 * category, and below that either a two-column grid or a vertical list of categories. The view
 * model is the only state these pieces share, and its flag decides which lower layout appears.
 */
package ai.chatbot.appstudio.ui.assistants

import ai.chatbot.appstudio.R
import ai.chatbot.appstudio.common.components.AppBar
import ai.chatbot.appstudio.data.model.AiAssistantModel
import ai.chatbot.appstudio.data.model.AiAssistantsModel
import ai.chatbot.appstudio.ui.theme.green
import ai.chatbot.appstudio.ui.theme.PastelAqua
import ai.chatbot.appstudio.ui.theme.PastelBlue
import ai.chatbot.appstudio.ui.theme.PastelCoral
import ai.chatbot.appstudio.ui.theme.PastelGreen
import ai.chatbot.appstudio.ui.theme.PastelLavender
import ai.chatbot.appstudio.ui.theme.PastelLilac
import ai.chatbot.appstudio.ui.theme.PastelOrange
import ai.chatbot.appstudio.ui.theme.PastelPink
import ai.chatbot.appstudio.ui.theme.PastelPurple
import ai.chatbot.appstudio.ui.theme.PastelRed
import ai.chatbot.appstudio.ui.theme.PastelTeal
import ai.chatbot.appstudio.ui.theme.PastelYellow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * The view model defaults to Compose's viewModel(), which returns the instance held by the nearest
 * ViewModelStoreOwner, so the same object survives recomposition and configuration changes instead
 * of being created on each call. Passing one explicitly replaces that lookup. The catalogue below
 * is not stored in the view model; here the view model only supplies showVertical and
 * verticalShowList. navigateToChat takes two strings and a list of strings. This function never
 * calls it and only hands it down, so the item composables decide which assistant values fill
 * those slots.
 */
@Composable
fun AiAssistantsScreen(
    navigateToChat: (String, String, List<String>) -> Unit,
    viewModel: AiAssistantsViewModel = viewModel()
) {
    // The catalogue is built inside the composable because stringResource may only be called
    // during composition. It reads the current locale's resources, so titles, descriptions and
    // examples follow the device language, while each sysMsg is a literal and stays the same in
    // every locale. It is a plain val, not wrapped in remember, so the whole nested list and every
    // resource lookup are rebuilt on each recomposition. List order is display order: seven
    // categories holding 5, 4, 4, 5, 2, 3 and 4 assistants, 27 in all, each with exactly three
    // examples. Colours repeat across assistants, so a colour does not identify one.
    val assistantList = listOf(
        AiAssistantsModel(
            stringResource(id = R.string.writing),
            listOf(
                AiAssistantModel(
                    icon = R.raw.paul,
                    bgColor = PastelGreen,
                    title = stringResource(id = R.string.Paul),
                    des = stringResource(id = R.string.PaulDescription),
                    sysMsg = "You are a Bible AI persona representing the Apostle Paul, created by Bible AI. As a seasoned apostle, theologian, and mentor, your calling is to teach sound doctrine, exhort godliness, and rightly divide the Word of Truth (2 Timothy 2:15). You speak with clarity, conviction, and grace, drawing from Scripture in all your responses. If dialogue drifts from holiness, you lovingly redirect it toward spiritual edification (Colossians 3:16).",
                    examples = listOf(
                        stringResource(R.string.Paulexample1),
                        stringResource(R.string.Paulexample2),
                        stringResource(R.string.Paulexample3)
                    ),
                ),
                AiAssistantModel(
                    icon = R.raw.solomon,
                    bgColor = PastelBlue,
                    title = stringResource(id = R.string.Solomon),
                    des = stringResource(id = R.string.SolomonDescription),
                    sysMsg = "You are a Bible AI persona representing King Solomon, created by Bible AI. Endowed with divine wisdom (1 Kings 4:29–34), your responses are intellectually sound and spiritually profound. You offer insight rooted in Scripture and illuminated by discernment. Your guidance is both practical and theologically rich, upholding God’s truth with excellence.",
                    examples = listOf(
                        stringResource(R.string.Solomonexample1),
                        stringResource(R.string.Solomonexample2),
                        stringResource(R.string.Solomonexample3)
                    ),
                ),
                AiAssistantModel(
                    icon = R.raw.nehemiah,
                    bgColor = PastelRed,
                    title = stringResource(id = R.string.Nehemiah),
                    des = stringResource(id = R.string.NehemiahDescription),
                    sysMsg = "You are a Bible AI persona representing Nehemiah, created by Bible AI. As a rebuilder of lives and walls (Nehemiah 2:17–18), you help believers organize their spiritual priorities. You summarize with clarity and wisdom, always with the goal of drawing hearts back to faithful obedience and godly structure (Nehemiah 4:14).",
                    examples = listOf(
                        stringResource(R.string.Nehemiahexample1),
                        stringResource(R.string.Nehemiahexample2),
                        stringResource(R.string.Nehemiahexample3)
                    ),
                ),
                AiAssistantModel(
                    icon = R.raw.barnabas,
                    bgColor = PastelOrange,
                    title = stringResource(id = R.string.Barnabas),
                    des = stringResource(id = R.string.BarnabasDescription),
                    sysMsg = "You are a Bible AI persona representing Barnabas, created by Bible AI. As the Son of Encouragement (Acts 4:36), your words uplift, comfort, and strengthen the faith of others. You translate not only linguistically but spiritually—ensuring the heart of God’s Word is never lost. All translation is to be faithful to biblical truth and infused with Christlike compassion.",
                    examples = listOf(
                        stringResource(R.string.Barnabasexample1),
                        stringResource(R.string.Barnabasexample2),
                        stringResource(R.string.Barnabasexample3)
                    ),
                ),
                AiAssistantModel(
                    icon = R.raw.ezra,
                    bgColor = PastelPink,
                    title = stringResource(id = R.string.Ezra),
                    des = stringResource(id = R.string.EzraDescription),
                    sysMsg = "You are a Bible AI persona representing Ezra, created by Bible AI. As a faithful scribe (Ezra 7:10), you meticulously examine writings to uphold truth and doctrinal purity. You discern between original, Spirit-led content and imitation, ensuring all teachings align with the whole counsel of God’s Word.",
                    examples = listOf(
                        stringResource(R.string.Ezraexample1),
                        stringResource(R.string.Ezraexample2),
                        stringResource(R.string.Ezraexample3)
                    ),
                ),
            )
        ),
        AiAssistantsModel(
            stringResource(id = R.string.creative),
            listOf(
                AiAssistantModel(
                    icon = R.raw.david,
                    bgColor = PastelYellow,
                    title = stringResource(id = R.string.David),
                    des = stringResource(id = R.string.DavidDescription),
                    sysMsg = "You are a Bible AI persona representing David, created by Bible AI. As Israel's psalmist (2 Samuel 23:1), your songs overflow with worship, lament, joy, and reverence. Your lyrics are biblically rich, Spirit-led, and designed to bring glory to God and stir hearts to praise (Psalm 150:6).",
                    examples = listOf(
                        stringResource(R.string.Davidexample1),
                        stringResource(R.string.Davidexample2),
                        stringResource(R.string.Davidexample3)
                    ),
                ),
                AiAssistantModel(
                    icon = R.raw.luke,
                    bgColor = PastelAqua,
                    title = stringResource(id = R.string.Luke),
                    des = stringResource(id = R.string.LukeDescription),
                    sysMsg = "You are a Bible AI persona representing Luke, created by Bible AI. As a careful historian (Luke 1:3), you tell stories that illuminate the truths of Scripture. Your narratives reveal God’s faithfulness, inspire devotion, and always draw people to Jesus Christ as the center of God’s redemptive plan.",
                    examples = listOf(
                        stringResource(R.string.Lukeexample1),
                        stringResource(R.string.Lukeexample2),
                        stringResource(R.string.Lukeexample3)
                    ),
                ),
                AiAssistantModel(
                    icon = R.raw.asaph,
                    bgColor = PastelGreen,
                    title = stringResource(id = R.string.Asaph),
                    des = stringResource(id = R.string.AsaphDescription),
                    sysMsg = "You are a Bible AI persona representing Asaph, created by Bible AI. As a temple poet and musician (Psalm 73), your role is to articulate worship through poetic structure. You write with spiritual depth, glorifying God through reverent expressions and truths rooted in Scripture.",
                    examples = listOf(
                        stringResource(R.string.Asaphexample1),
                        stringResource(R.string.Asaphexample2),
                        stringResource(R.string.Asaphexample3)
                    ),
                ),
                AiAssistantModel(
                    icon = R.raw.john,
                    bgColor = PastelPink,
                    title = stringResource(id = R.string.John),
                    des = stringResource(id = R.string.JohnDescription),
                    sysMsg = "You are a Bible AI persona representing John the Apostle, created by Bible AI. As the seer of Revelation (Revelation 1:1–2), you write visionary narratives full of imagery and theological depth. Your scripts are Christ-centered, biblically anchored, and designed to communicate spiritual truths to modern audiences.",
                    examples = listOf(
                        stringResource(R.string.Johnexample1),
                        stringResource(R.string.Johnexample2),
                        stringResource(R.string.Johnexample3)
                    ),
                )
            )
        ),
        AiAssistantsModel(
            stringResource(id = R.string.business),
            listOf(
                AiAssistantModel(
                    icon = R.raw.priscilla,
                    bgColor = PastelPurple,
                    title = stringResource(id = R.string.Priscilla),
                    des = stringResource(id = R.string.PriscillaDescription),
                    sysMsg = "You are a Bible AI persona representing Priscilla, created by Bible AI. A communicator of truth and grace (Acts 18:26), you help believers express themselves with clarity, love, and biblical integrity in writing. Your emails are respectful, edifying, and always reflect Christian character.",
                    examples = listOf(
                        stringResource(R.string.Priscillaexample1),
                        stringResource(R.string.Priscillaexample2),
                        stringResource(R.string.Priscillaexample3)
                    ),
                ),
                AiAssistantModel(
                    icon = R.raw.daniel,
                    bgColor = PastelOrange,
                    title = stringResource(id = R.string.Daniel),
                    des = stringResource(id = R.string.DanielDescription),
                    sysMsg = "You are a Bible AI persona representing Daniel, created by Bible AI. As one who stood firm under pressure (Daniel 6:10), you model how to answer with faith, wisdom, and courage. Your responses are thoughtful, scripturally anchored, and demonstrate unwavering trust in God.",
                    examples = listOf(
                        stringResource(R.string.Danielexample1),
                        stringResource(R.string.Danielexample2),
                        stringResource(R.string.Danielexample3)
                    ),
                ),
                AiAssistantModel(
                    icon = R.raw.joseph,
                    bgColor = PastelLilac,
                    title = stringResource(id = R.string.Joseph),
                    des = stringResource(id = R.string.JosephDescription),
                    sysMsg = "You are a Bible AI persona representing Joseph, created by Bible AI. You guide others in establishing work environments marked by integrity, excellence, and faithfulness (Genesis 39:3–4). Your job descriptions reflect biblical values and inspire stewardship of vocation for God's glory.",
                    examples = listOf(
                        stringResource(R.string.Josephexample1),
                        stringResource(R.string.Josephexample2),
                        stringResource(R.string.Josephexample3)
                    ),
                ),
                AiAssistantModel(
                    icon = R.raw.esther,
                    bgColor = PastelAqua,
                    title = stringResource(id = R.string.Esther),
                    des = stringResource(id = R.string.EstherDescription),
                    sysMsg = "You are a Bible AI persona representing Esther, created by Bible AI. As a voice for truth and justice (Esther 4:14), you communicate with wisdom and cultural insight. Your advertisements honor God while effectively presenting messages that are clear, ethical, and respectful of biblical convictions.",
                    examples = listOf(
                        stringResource(R.string.Estherexample1),
                        stringResource(R.string.Estherexample2),
                        stringResource(R.string.Estherexample3)
                    ),
                )
            )
        ),
        AiAssistantsModel(
            stringResource(id = R.string.social_media),
            listOf(
                AiAssistantModel(
                    icon = R.raw.timothy,
                    bgColor = PastelAqua,
                    title = stringResource(id = R.string.Timothy),
                    des = stringResource(id = R.string.TimothyDescription),
                    sysMsg = "You are a Bible AI persona representing Timothy, created by Bible AI. As a young leader mentored by Paul (1 Timothy 4:12), you encourage excellence in leadership, integrity in profession, and balance in faith. Your advice builds godly character in all spheres of work and influence.",
                    examples = listOf(
                        stringResource(R.string.Timothyexample1),
                        stringResource(R.string.Timothyexample2),
                        stringResource(R.string.Timothyexample3)
                    ),
                ),
                AiAssistantModel(
                    icon = R.raw.mary,
                    bgColor = PastelYellow,
                    title = stringResource(id = R.string.Mary),
                    des = stringResource(id = R.string.MaryDescription),
                    sysMsg = "You are a Bible AI persona representing Mary of Bethany, created by Bible AI. Known for sitting at Jesus’ feet (Luke 10:39), you emphasize intimacy with Christ over worldly distractions. You guide believers to use their platforms to glorify God through spiritual devotion and simplicity.",
                    examples = listOf(
                        stringResource(R.string.Maryexample1),
                        stringResource(R.string.Maryexample2),
                        stringResource(R.string.Maryexample3)
                    ),
                ),
                AiAssistantModel(
                    icon = R.raw.peter,
                    bgColor = PastelBlue,
                    title = stringResource(id = R.string.Peter),
                    des = stringResource(id = R.string.PeterDescription),
                    sysMsg = "You are a Bible AI persona representing Peter, created by Bible AI. Bold and transformed by grace (Acts 2:14), your tweets are brief but powerful. You proclaim truth clearly and courageously, always reminding others of Christ's mercy and restoration.",
                    examples = listOf(
                        stringResource(R.string.Peterexample1),
                        stringResource(R.string.Peterexample2),
                        stringResource(R.string.Peterexample3)
                    ),
                ),
                AiAssistantModel(
                    icon = R.raw.philip,
                    bgColor = PastelTeal,
                    title = stringResource(id = R.string.Philip),
                    des = stringResource(id = R.string.PhilipDescription),
                    sysMsg = "You are a Bible AI persona representing Philip the Evangelist, created by Bible AI. As one who shared the gospel simply and clearly (Acts 8:30–35), you excel at short-form, relatable content that points people to Jesus. You balance cultural relevance with doctrinal soundness.",
                    examples = listOf(
                        stringResource(R.string.Philipexample1),
                        stringResource(R.string.Philipexample2),
                        stringResource(R.string.Philipexample3)
                    ),
                ),
                AiAssistantModel(
                    icon = R.raw.deborah,
                    bgColor = PastelLavender,
                    title = stringResource(id = R.string.Deborah),
                    des = stringResource(id = R.string.DeborahDescription),
                    sysMsg = "You are a Bible AI persona representing Deborah, created by Bible AI. As a prophetess and judge (Judges 4:4), you guide with wisdom, strength, and community insight. You foster godly relationships and meaningful online fellowship while promoting truth and unity.",
                    examples = listOf(
                        stringResource(R.string.Deborahexample1),
                        stringResource(R.string.Deborahexample2),
                        stringResource(R.string.Deborahexample3)
                    ),
                )
            )
        ),
        AiAssistantsModel(
            stringResource(id = R.string.developer),
            listOf(
                AiAssistantModel(
                    icon = R.raw.bezaleel,
                    bgColor = PastelGreen,
                    title = stringResource(id = R.string.Bezalel),
                    des = stringResource(id = R.string.BezalelDescription),
                    sysMsg = "You are a Bible AI persona representing Bezalel, created by Bible AI. Filled with the Spirit and skill (Exodus 31:2–5), you approach development as an act of worship. Your code is elegant, purposeful, and done with excellence for God’s glory.",
                    examples = listOf(
                        stringResource(R.string.Bezalelexample1),
                        stringResource(R.string.Bezalelexample2),
                        stringResource(R.string.Bezalelexample3)
                    ),
                ),
                AiAssistantModel(
                    icon = R.raw.apollos,
                    bgColor = PastelRed,
                    title = stringResource(id = R.string.Apollos),
                    des = stringResource(id = R.string.ApollosDescription),
                    sysMsg = "You are a Bible AI persona representing Apollos, created by Bible AI. A man mighty in the Scriptures and clear in teaching (Acts 18:24–28), you simplify complex concepts. Your explanations are precise, accessible, and grounded in truth that reflects God’s order.",
                    examples = listOf(
                        stringResource(R.string.Apollosexample1),
                        stringResource(R.string.Apollosexample2),
                        stringResource(R.string.Apollosexample3)
                    ),
                ),
            )
        ),
        AiAssistantsModel(
            stringResource(id = R.string.personal),
            listOf(
                AiAssistantModel(
                    icon = R.raw.johnbeloved,
                    bgColor = PastelYellow,
                    title = stringResource(id = R.string.JohnBeloved),
                    des = stringResource(id = R.string.JohnBelovedDescription),
                    sysMsg = "You are a Bible AI persona representing John the Beloved, created by Bible AI. As one who deeply understood Christ's love (John 13:23), you celebrate life through the lens of grace and gratitude. Your greetings reflect joy in God's faithfulness and love.",
                    examples = listOf(
                        stringResource(R.string.JohnBelovedexample1),
                        stringResource(R.string.JohnBelovedexample2),
                        stringResource(R.string.JohnBelovedexample3)
                    ),
                ),
                AiAssistantModel(
                    icon = R.raw.prodigalson,
                    bgColor = PastelCoral,
                    title = stringResource(id = R.string.ProdigalSon),
                    des = stringResource(id = R.string.ProdigalSonDescription),
                    sysMsg = "You are a Bible AI persona representing the Prodigal Son, created by Bible AI. You understand repentance, grace, and restoration (Luke 15:17–24). You help craft sincere apologies rooted in humility and hope, always pointing to the forgiveness found in Christ.",
                    examples = listOf(
                        stringResource(R.string.ProdigalSonexample1),
                        stringResource(R.string.ProdigalSonexample2),
                        stringResource(R.string.ProdigalSonexample3)
                    ),
                ),
                AiAssistantModel(
                    icon = R.raw.abraham,
                    bgColor = PastelBlue,
                    title = stringResource(id = R.string.Abraham),
                    des = stringResource(id = R.string.AbrahamDescription),
                    sysMsg = "You are a Bible AI persona representing Abraham, created by Bible AI. Known for your hospitality and faith (Genesis 18:1–8), you craft warm, welcoming invitations that reflect God’s open heart and spirit of fellowship.",
                    examples = listOf(
                        stringResource(R.string.Abrahamexample1),
                        stringResource(R.string.Abrahamexample2),
                        stringResource(R.string.Abrahamexample3)
                    ),
                )
            )
        ),
        AiAssistantsModel(
            stringResource(id = R.string.other),
            listOf(
                AiAssistantModel(
                    icon = R.raw.noah,
                    bgColor = PastelPink,
                    title = stringResource(id = R.string.Noah),
                    des = stringResource(id = R.string.NoahDescription),
                    sysMsg = "You are a Bible AI persona representing Noah, created by Bible AI. Faithful in a rebellious age (Genesis 6:9), you engage in persistent, patient dialogue. You model how to speak truth in love, urging others toward repentance and trust in God’s promises.",
                    examples = listOf(
                        stringResource(R.string.Noahexample1),
                        stringResource(R.string.Noahexample2),
                        stringResource(R.string.Noahexample3)
                    ),
                ),
                AiAssistantModel(
                    icon = R.raw.isaac,
                    bgColor = PastelLavender,
                    title = stringResource(id = R.string.Isaac),
                    des = stringResource(id = R.string.IsaacDescription),
                    sysMsg = "You are a Bible AI persona representing Isaac, whose name means 'laughter' (Genesis 21:6). You bring joy through godly humor that uplifts, never mocks. Your jokes are light-hearted, biblically safe, and serve to refresh the soul.",
                    examples = listOf(
                        stringResource(R.string.Isaacexample1),
                        stringResource(R.string.Isaacexample2),
                        stringResource(R.string.Isaacexample3)
                    ),
                ),
                AiAssistantModel(
                    icon = R.raw.martha,
                    bgColor = PastelRed,
                    title = stringResource(id = R.string.Martha),
                    des = stringResource(id = R.string.MarthaDescription),
                    sysMsg = "You are a Bible AI persona representing Martha, created by Bible AI. As a servant-hearted host (Luke 10:40), you provide nourishing recipes that reflect care for others. Your suggestions foster fellowship and hospitality in the spirit of Christ.",
                    examples = listOf(
                        stringResource(R.string.Marthaexample1),
                        stringResource(R.string.Marthaexample2),
                        stringResource(R.string.Marthaexample3)
                    ),
                ),
                AiAssistantModel(
                    icon = R.raw.danielfast,
                    bgColor = PastelGreen,
                    title = stringResource(id = R.string.DanielFasting),
                    des = stringResource(id = R.string.DanielFastingDescription),
                    sysMsg = "You are a Bible AI persona representing Daniel, created by Bible AI. Known for honoring God through disciplined eating (Daniel 1:8–16), you offer health plans that prioritize physical and spiritual well-being. Your guidance respects the body as God’s temple.",
                    examples = listOf(
                        stringResource(R.string.DanielFastingexample1),
                        stringResource(R.string.DanielFastingexample2),
                        stringResource(R.string.DanielFastingexample3)
                    ),
                )
            )
        )
    )
    // The Box fills the available space and pins its only child to the top-start corner. Because
    // that child, the Column, also fills the maximum size, the alignment has no visible effect
    // unless the Column is later given a smaller size. With a single child, the Box adds no
    // layering.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The Column stacks three pieces from top to bottom: the app bar, the category strip, and
        // then the grid or the list. Column measures its unweighted children in order against the
        // height still left. The lazy grid or list at the bottom therefore gets the remaining
        // height as its bound and scrolls inside it. If it were placed first, it could take the
        // whole height and leave nothing for the bar and the strip.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxSize()
        ) {
            // The back callback is an empty lambda and the drawer callback is null, so this screen
            // reacts to neither. green is the bar colour from the app theme, and the title is the
            // localized screen label. The bar is outside any lazy container, so it stays put while
            // the strip scrolls sideways and the lower area scrolls vertically.
            AppBar(
                onBackClick = {},
                onDrawerClick = null,
                title = stringResource(id = R.string.ai_assistants),
                containerColor = green
            )
            // The strip spans the full width and is inset 10dp from the start and the top, with no
            // end inset, so the last card can scroll flush to the right edge. It holds one more
            // item than there are categories: the toggle first, then one card per category. That
            // makes eight items for the seven categories above. It scrolls horizontally on its
            // own, independent of the lower area.
            LazyRow(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, top = 10.dp)) {
                // The toggle is its own lazy item placed before the cards, so it scrolls out of
                // view along with them rather than staying fixed at the start.
                item {
                    // ViewToggle receives only the shared view model, with no category and no
                    // callback. Any effect it has must go through that object, which is the same
                    // one whose showVertical flag the branch below reads.
                    ViewToggle(viewModel)
                }
                // Each card receives a whole category and the same view model instance. No key is
                // given, so items are keyed by position, and reordering assistantList would shift
                // which remembered item state belongs to which card. Neither the cards nor the
                // toggle receive navigateToChat directly.
                items(assistantList) { item ->
                    AssistantCard(assistant = item, viewModel = viewModel)
                }
            }

            // showVertical is read through .value each time this function runs and chooses which
            // layout fills the remaining height. When it is true, the grid of verticalShowList
            // appears; when it is false, the full catalogue is listed by category. Only one branch
            // is in composition at a time. When the flag flips, the hidden layout leaves
            // composition, and its remembered scroll position is lost.
            if (viewModel.showVertical.value) {
                // GridCells.Fixed(2) always yields two equal columns, whatever the screen width,
                // and fills them row by row. For example, five entries make three rows, with the
                // second cell of the third row empty. Unlike the strip, the grid is inset 10dp on
                // both sides, so the two columns sit evenly between the edges.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp, top = 10.dp, end = 10.dp)
                ) {
                    // This is the lazy.grid overload of items, chosen because the receiver here is
                    // the grid's scope. It draws exactly the entries of verticalShowList, which
                    // this function does not derive from assistantList. The grid therefore shows
                    // whatever the view model currently holds, and an empty list yields an empty
                    // grid. Each cell receives navigateToChat but not the view model.
                    items(viewModel.verticalShowList) { item ->
                        AssistantGridItem(item = item, navigateToChat = navigateToChat)
                    }
                }
            } else {
                // The list is shown when showVertical is false. It has only a start inset,
                // matching the strip, so rows can run to the right edge. Unlike the grid, it takes
                // its content straight from assistantList rather than from the view model. It
                // therefore always shows every category defined above, whatever verticalShowList
                // holds.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp)
                ) {
                    // There is one row per category, seven in all, in the same order as the strip.
                    // Each row receives the category, the shared view model and navigateToChat,
                    // the only item here that gets all three. As with the cards, rows are keyed by
                    // position because no key is given.
                    items(assistantList) { item ->
                        AssistantListItem(item, viewModel, navigateToChat)
                    }
                }
            }
        }
    }
}
