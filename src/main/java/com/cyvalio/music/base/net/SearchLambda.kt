package com.cyvalio.music.base.net

/**
 * The query is passed unchanged to queryByName inside the supplied lambda.
 */
suspend fun NetVM.search(query: String) =
    com.bumptech.glide.BD1J0MdJw_2.i4p5uat8dI(
           {
                    netRepo.api.queryByName(query)
            },
           false
    )
